/*
 * Declares the data-binding type for the activity_scan_power_bank layout: three view fields set by
 * its subclass and static entry points that inflate or bind through ViewDataBinding. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so every path reaches
 * inflateInternal or the inherited bind with the same layout id. The fields are final and filled
 * only through the protected constructor, whose arguments the subclass takes from the views it
 * maps.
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

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityScanPowerBankBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TitleBarView tbView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it;
   * the subclass passes 0.
   */
  protected ActivityScanPowerBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DecoratedBarcodeView barcodeScanner, TitleBarView tbView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScanner = barcodeScanner;
    this.tbView = tbView;
    this.textView = textView;
  }

  @NonNull
  public static ActivityScanPowerBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanPowerBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed straight to inflateInternal, so here the library, not this class, adds
   * the root to its parent.
   */
  @NonNull
  @Deprecated
  public static ActivityScanPowerBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanPowerBankBinding>inflateInternal(inflater, R.layout.activity_scan_power_bank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanPowerBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanPowerBankBinding>inflateInternal(inflater, R.layout.activity_scan_power_bank, null, false, component);
  }

  public static ActivityScanPowerBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind works from the layout id given, and the cast expects the view to come from
   * activity_scan_power_bank.
   */
  @Deprecated
  public static ActivityScanPowerBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanPowerBankBinding)bind(component, view, R.layout.activity_scan_power_bank);
  }
}
