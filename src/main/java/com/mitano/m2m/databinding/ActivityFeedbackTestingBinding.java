/*
 * Abstract data binding for layout 2131492937 that exposes four views as public final fields: a
 * MaterialButton, a CardView, a TextInputEditText and a TitleBarView. The static factories either
 * wrap an existing view with bind or inflate the layout through inflateInternal. Overloads without
 * a component pass DataBindingUtil's default component onward, so each path ends in one of the
 * component-taking forms. The fields are set only through the protected constructor, which the
 * concrete subclass calls after locating the views.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityFeedbackTestingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TitleBarView tbView;

  public static ActivityFeedbackTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing parent lets the inflater use its layout params; attachToParent decides whether the
   * root is added to it.
   */
  @NonNull
  public static ActivityFeedbackTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackTestingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackTestingBinding)bind(component, view, 2131492937);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityFeedbackTestingBinding)inflateInternal(inflater, 2131492937, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityFeedbackTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFeedbackTestingBinding)inflateInternal(inflater, 2131492937, null, false, component);
  }

  /**
   * Each argument is assigned by position, so this parameter order must match the casts in the
   * subclass's super call.
   */
  protected ActivityFeedbackTestingBinding(Object component, View root, int localFieldCount,
      MaterialButton btnNext, CardView cardView16,
      TextInputEditText etPhone, TitleBarView tbView) {
    super(component, root, localFieldCount);
    this.btnNext = btnNext;
    this.cardView16 = cardView16;
    this.etPhone = etPhone;
    this.tbView = tbView;
  }
}
