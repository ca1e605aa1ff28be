/*
 * Declares the abstract data-binding holder for dialog_qiyu_card with three final view fields.
 * inflate and bind both go through the default binding component, and DialogQiyuCardBindingImpl
 * supplies the constructor arguments.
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
import com.google.android.material.button.MaterialButton;
import com.mitano.m2m.R;

/**
 * Binding for dialog_qiyu_card: the experience-plan offer.
 */
public abstract class DialogQiyuCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MaterialButton btn;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the shown subclass passes 0.
   */
  protected DialogQiyuCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsName,
      ImageView ivCancel,
      MaterialButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsName = goodsName;
    this.ivCancel = ivCancel;
    this.btn = btn;
  }

  @NonNull
  public static DialogQiyuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<DialogQiyuCardBinding>inflateInternal(inflater, R.layout.dialog_qiyu_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQiyuCardBinding bind(@NonNull View view) {
    // Asks the binding framework for this view's binding as dialog_qiyu_card and casts the result.
    return (DialogQiyuCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_qiyu_card);
  }
}
