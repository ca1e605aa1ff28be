/*
 * Binds the views of the activity_medicine_store_setting layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also take a tree inflated elsewhere. bind finds each required child by id,
 * casts the root to ConstraintLayout and hands every view to the private constructor. A missing
 * child ends bind with a NullPointerException naming that id, so an instance exists only when all
 * thirteen children were found.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;

public final class ActivityMedicineStoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddressBook;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDevInfo;

  @NonNull
  public final LinearLayout llFindDev;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llSos;

  @NonNull
  public final LinearLayout llTimeUp;

  /**
   * Not found by lookup: bind fills it with the root itself, so main and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvTimeUp;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ActivityMedicineStoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddressBook, @NonNull LinearLayout llAdmin,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llDevInfo,
      @NonNull LinearLayout llFindDev, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llRestart, @NonNull LinearLayout llResume,
      @NonNull LinearLayout llSos, @NonNull LinearLayout llTimeUp,
      @NonNull ConstraintLayout main, @NonNull TitleBarView tbView, @NonNull TextView tvCall,
      @NonNull TextView tvTimeUp) {
    this.rootView = rootView;
    this.llAddressBook = llAddressBook;
    this.llAdmin = llAdmin;
    this.llCall = llCall;
    this.llDevInfo = llDevInfo;
    this.llFindDev = llFindDev;
    this.llLocation = llLocation;
    this.llRestart = llRestart;
    this.llResume = llResume;
    this.llSos = llSos;
    this.llTimeUp = llTimeUp;
    this.main = main;
    this.tbView = tbView;
    this.tvCall = tvCall;
    this.tvTimeUp = tvTimeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityMedicineStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_medicine_store_setting, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when ll_admin and ll_call are both absent only ll_admin is
   * reported.
   */
  @NonNull
  public static ActivityMedicineStoreSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_addressBook;
      // The assignment casts the found view, so a child with this id but another class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (llAddressBook == null) {
        break missingId;
      }

      id = R.id.ll_admin;
      LinearLayout llAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llAdmin == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_devInfo;
      LinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_findDev;
      LinearLayout llFindDev = ViewBindings.findChildViewById(rootView, id);
      if (llFindDev == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_sos;
      LinearLayout llSos = ViewBindings.findChildViewById(rootView, id);
      if (llSos == null) {
        break missingId;
      }

      id = R.id.ll_timeUp;
      LinearLayout llTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (llTimeUp == null) {
        break missingId;
      }

      // Reached only after the ten LinearLayout lookups pass; a root of another class throws
      // ClassCastException here, before tb_view is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tb_view;
      TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
      if (tbView == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_timeUp;
      TextView tvTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast root and main are the
      // same object.
      return new ActivityMedicineStoreSettingBinding((ConstraintLayout) rootView, llAddressBook,
          llAdmin, llCall, llDevInfo, llFindDev, llLocation, llRestart, llResume, llSos, llTimeUp,
          main, tbView, tvCall, tvTimeUp);
    }
    // Reachable only through a break, with id still holding the failed lookup; for a missing
    // ll_sos the message ends with a name of the form package:id/ll_sos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
