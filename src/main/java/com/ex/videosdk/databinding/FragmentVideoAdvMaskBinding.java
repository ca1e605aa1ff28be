/*
 * Holds typed references to the views of the fragment_video_adv_mask layout, whose root is a
 * FrameLayout, so callers can reach its twenty-one child views without their own lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every required
 * child by id and calls the private constructor only after all of them are found, so an instance
 * exists only when every view is present. A missing view stops binding with a NullPointerException
 * naming its resource, and a root that is not a FrameLayout fails on the cast.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/**
 * Instances come only from bind, so every public view field is non-null and fixed for the lifetime
 * of the binding.
 */
public final class FragmentVideoAdvMaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as FrameLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnAuto;

  @NonNull
  public final AppCompatButton btnToPayment;

  @NonNull
  public final AppCompatButton btnVideoAdvOutFailContinueButton;

  /**
   * Declared as a TextView rather than an AppCompatButton, so code that treats the buttons alike
   * must use only TextView API on this field.
   */
  @NonNull
  public final TextView btnVideoAdvOutFailOutButton;

  @NonNull
  public final AppCompatButton btnVideoAdvTipButton;

  @NonNull
  public final ImageView ivFragmentMask;

  @NonNull
  public final ImageView ivVideoAdvOutFailTipClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutVideoAdvOutFailTip;

  @NonNull
  public final ConstraintLayout layoutVideoAdvTip;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Typed as a ConstraintLayout while llButtons and llVideoAdvTipBox are LinearLayouts, so layout
   * params or casts written for this field must use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout llVideoAdvOutFailTip;

  @NonNull
  public final LinearLayout llVideoAdvTipBox;

  @NonNull
  public final ImageView llVideoAdvTipIvClose;

  @NonNull
  public final TextView tvVideoAdvOutFailTitle;

  @NonNull
  public final TextView tvVideoAdvTipCountDown;

  @NonNull
  public final TextView tvVideoAdvTipDesc;

  @NonNull
  public final TextView tvVideoAdvTipTitle;

  @NonNull
  public final TextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentTitle;

  /**
   * Private: the arguments arrive already null-checked by bind and are stored in the same order
   * they were looked up.
   */
  private FragmentVideoAdvMaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnAuto, @NonNull AppCompatButton btnToPayment,
      @NonNull AppCompatButton btnVideoAdvOutFailContinueButton,
      @NonNull TextView btnVideoAdvOutFailOutButton, @NonNull AppCompatButton btnVideoAdvTipButton,
      @NonNull ImageView ivFragmentMask, @NonNull ImageView ivVideoAdvOutFailTipClose,
      @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutVideoAdvOutFailTip, @NonNull ConstraintLayout layoutVideoAdvTip,
      @NonNull LinearLayout llButtons, @NonNull ConstraintLayout llVideoAdvOutFailTip,
      @NonNull LinearLayout llVideoAdvTipBox, @NonNull ImageView llVideoAdvTipIvClose,
      @NonNull TextView tvVideoAdvOutFailTitle, @NonNull TextView tvVideoAdvTipCountDown,
      @NonNull TextView tvVideoAdvTipDesc, @NonNull TextView tvVideoAdvTipTitle,
      @NonNull TextView tvVideoContentIntroduction, @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoAdvOutFailContinueButton = btnVideoAdvOutFailContinueButton;
    this.btnVideoAdvOutFailOutButton = btnVideoAdvOutFailOutButton;
    this.btnVideoAdvTipButton = btnVideoAdvTipButton;
    this.ivFragmentMask = ivFragmentMask;
    this.ivVideoAdvOutFailTipClose = ivVideoAdvOutFailTipClose;
    this.layoutContent = layoutContent;
    this.layoutVideoAdvOutFailTip = layoutVideoAdvOutFailTip;
    this.layoutVideoAdvTip = layoutVideoAdvTip;
    this.llButtons = llButtons;
    this.llVideoAdvOutFailTip = llVideoAdvOutFailTip;
    this.llVideoAdvTipBox = llVideoAdvTipBox;
    this.llVideoAdvTipIvClose = llVideoAdvTipIvClose;
    this.tvVideoAdvOutFailTitle = tvVideoAdvOutFailTitle;
    this.tvVideoAdvTipCountDown = tvVideoAdvTipCountDown;
    this.tvVideoAdvTipDesc = tvVideoAdvTipDesc;
    this.tvVideoAdvTipTitle = tvVideoAdvTipTitle;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  /**
   * Returns the same FrameLayout that was given to bind, so moving it to another container moves
   * every bound child with it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentVideoAdvMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAdvMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching, so the parent only supplies layout
    // params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_video_adv_mask, parent, false);
    // When attachToParent is true the parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one created by a fragment, as long as all
   * twenty-one ids are present and the root is a FrameLayout.
   */
  @NonNull
  public static FragmentVideoAdvMaskBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. Checks run
    // in field order, so only the first missing id is reported: if back is found but btnAuto is
    // not, id stays R.id.btnAuto and the exception names that resource.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under the root has this id; a view with the id
      // but of another class instead fails the assignment with a ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAuto;
      AppCompatButton btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnToPayment;
      AppCompatButton btnToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnToPayment == null) {
        break missingId;
      }

      id = R.id.btnVideoAdvOutFailContinueButton;
      AppCompatButton btnVideoAdvOutFailContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvOutFailContinueButton == null) {
        break missingId;
      }

      id = R.id.btnVideoAdvOutFailOutButton;
      TextView btnVideoAdvOutFailOutButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvOutFailOutButton == null) {
        break missingId;
      }

      id = R.id.btnVideoAdvTipButton;
      AppCompatButton btnVideoAdvTipButton = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAdvTipButton == null) {
        break missingId;
      }

      id = R.id.ivFragmentMask;
      ImageView ivFragmentMask = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMask == null) {
        break missingId;
      }

      id = R.id.ivVideoAdvOutFailTipClose;
      ImageView ivVideoAdvOutFailTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdvOutFailTipClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutVideoAdvOutFailTip;
      ConstraintLayout layoutVideoAdvOutFailTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAdvOutFailTip == null) {
        break missingId;
      }

      id = R.id.layoutVideoAdvTip;
      ConstraintLayout layoutVideoAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAdvTip == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llVideoAdvOutFailTip;
      ConstraintLayout llVideoAdvOutFailTip = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvOutFailTip == null) {
        break missingId;
      }

      id = R.id.llVideoAdvTipBox;
      LinearLayout llVideoAdvTipBox = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvTipBox == null) {
        break missingId;
      }

      id = R.id.llVideoAdvTipIvClose;
      ImageView llVideoAdvTipIvClose = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAdvTipIvClose == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvOutFailTitle;
      TextView tvVideoAdvOutFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvOutFailTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipCountDown;
      TextView tvVideoAdvTipCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipCountDown == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipDesc;
      TextView tvVideoAdvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoAdvTipTitle;
      TextView tvVideoAdvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoContentIntroduction;
      TextView tvVideoContentIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException for a root of any other type, even when
      // all children were found.
      return new FragmentVideoAdvMaskBinding((FrameLayout) rootView, back, btnAuto, btnToPayment,
          btnVideoAdvOutFailContinueButton, btnVideoAdvOutFailOutButton, btnVideoAdvTipButton,
          ivFragmentMask, ivVideoAdvOutFailTipClose, layoutContent, layoutVideoAdvOutFailTip,
          layoutVideoAdvTip, llButtons, llVideoAdvOutFailTip, llVideoAdvTipBox, llVideoAdvTipIvClose,
          tvVideoAdvOutFailTitle, tvVideoAdvTipCountDown, tvVideoAdvTipDesc, tvVideoAdvTipTitle,
          tvVideoContentIntroduction, tvVideoContentTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; its message
    // carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
