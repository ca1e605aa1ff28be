/*
 * Gives typed access to the five views of the version-up layout: two buttons, an image, a title
 * bar and a text view. The binding is created either by inflating that layout or by attaching to
 * an existing root view. The shorter overloads supply the default binding component and parent
 * settings, then delegate to the two deprecated forms. Those forms, like bind, pass
 * ViewDataBinding the same layout id, so a view inflated one way can be bound the other way.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityMonitorVersionUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton btnVersion;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView tvText;

  /**
   * The five views arrive already found and cast by the subclass. Their order must match these
   * parameters because btn and btnVersion share a type and a swap would not be caught.
   */
  protected ActivityMonitorVersionUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btn, MaterialButton btnVersion, ImageView ivSrc,
      TitleBarView tbView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnVersion = btnVersion;
    this.ivSrc = ivSrc;
    this.tbView = tbView;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivityMonitorVersionUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the caller must add
    // the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorVersionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorVersionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent. Otherwise the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMonitorVersionUpBinding>inflateInternal(inflater, 2131493000, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorVersionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorVersionUpBinding>inflateInternal(inflater, 2131493000, null, false, component);
  }

  public static ActivityMonitorVersionUpBinding bind(@NonNull View view) {
    // Uses the default component. The view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorVersionUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this binding type.
    return (ActivityMonitorVersionUpBinding)bind(component, view, 2131493000);
  }
}
