/*
 * Gives typed access to twenty-one views of the video layout: a button, four cards, two constraint
 * layouts, three linear layouts, a sleep dashboard view, four switch buttons, a title bar and five
 * text views. A binding is obtained either by inflating that layout or by binding an already
 * inflated root. The convenience overloads pass the default binding component, and the
 * one-argument inflate adds a null parent and false attach flag. All of them reach ViewDataBinding
 * through a single layout id shared by the inflate and bind paths. The concrete subclass locates
 * every view and passes them here, so the argument order is the only link between a view and its
 * field.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.SleepDashBoardView;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.suke.widget.SwitchButton;

public abstract class ActivityMonitorVideoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout cslBar;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final SleepDashBoardView sleepChart;

  @NonNull
  public final SwitchButton switchButton1;

  @NonNull
  public final SwitchButton switchButton2;

  @NonNull
  public final SwitchButton switchButton3;

  @NonNull
  public final SwitchButton switchButton4;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageNum;

  /**
   * Parameters come in field order. The subclass passes each view from the slot assigned to it,
   * and several parameters share a type (four CardViews, four SwitchButtons, five TextViews). A
   * misordered argument would therefore compile and silently attach a view to the wrong field.
   */
  protected ActivityMonitorVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, CardView cardView1, CardView cardView2,
      CardView cardView3, CardView cardView4, ConstraintLayout constraintLayout6,
      ConstraintLayout cslBar, LinearLayout linearLayout21, LinearLayout linearLayout23,
      LinearLayout llTip, SleepDashBoardView sleepChart, SwitchButton switchButton1,
      SwitchButton switchButton2, SwitchButton switchButton3, SwitchButton switchButton4,
      TitleBarView tbView, TextView textView81, TextView textView82, TextView textView83,
      TextView tvStorage, TextView tvStorageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.constraintLayout6 = constraintLayout6;
    this.cslBar = cslBar;
    this.linearLayout21 = linearLayout21;
    this.linearLayout23 = linearLayout23;
    this.llTip = llTip;
    this.sleepChart = sleepChart;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
    this.switchButton3 = switchButton3;
    this.switchButton4 = switchButton4;
    this.tbView = tbView;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.tvStorage = tvStorage;
    this.tvStorageNum = tvStorageNum;
  }

  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the root comes
    // back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless the application has set one through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout parameters unless attachToParent is true, in which case the
    // root is also added to it.
    return ViewDataBinding.<ActivityMonitorVideoBinding>inflateInternal(inflater, 2131493001, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the root element are not resolved against
    // a container.
    return ViewDataBinding.<ActivityMonitorVideoBinding>inflateInternal(inflater, 2131493001, null, false, component);
  }

  public static ActivityMonitorVideoBinding bind(@NonNull View view) {
    // The view passed in should be the root of this layout. Binding uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this binding type.
    return (ActivityMonitorVideoBinding)bind(component, view, 2131493001);
  }
}
