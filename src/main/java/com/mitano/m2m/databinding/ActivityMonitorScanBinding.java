/*
 * Holds non-null references to a screen's DecoratedBarcodeView, MaterialButton, TitleBarView and
 * four TextViews, with static factories that inflate its layout or bind a view already inflated
 * from it. It declares no bindable variable, so there is no setter to call before use. The
 * overloads without a component fall back to DataBindingUtil's default component, and all
 * factories share one integer layout constant.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityMonitorScanBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLight;

  /**
   * Stores each view as given, and since the fields are final, the references stay fixed for the
   * binding's lifetime.
   */
  protected ActivityMonitorScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeScanner, MaterialButton btnGo, TitleBarView tbView,
      TextView textView, TextView textView65, TextView tvAlbum, TextView tvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScanner = barcodeScanner;
    this.btnGo = btnGo;
    this.tbView = tbView;
    this.textView = textView;
    this.textView65 = textView65;
    this.tvAlbum = tvAlbum;
    this.tvLight = tvLight;
  }

  @NonNull
  public static ActivityMonitorScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitorScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload, the one below and bind all pass the same constant, so a change to one needs
    // the same change in the others.
    return ViewDataBinding.<ActivityMonitorScanBinding>inflateInternal(inflater, 2131492995, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorScanBinding>inflateInternal(inflater, 2131492995, null, false, component);
  }

  public static ActivityMonitorScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityMonitorScanBinding)bind(component, view, 2131492995);
  }
}
