/*
 * Declares typed fields for the views of the open-cloud-storage layout on top of the data-binding
 * base class. It also offers static factories that inflate that layout or bind an existing view
 * through the data-binding library. The non-deprecated overloads fill in the library's default
 * component and delegate to the deprecated ones, which pass the layout id to the library. The
 * library decides which concrete subclass to instantiate.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentOpenCloudStorageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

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
  public final ImageView imageView24;

  @NonNull
  public final TextView textView76;

  /**
   * Protected, because instances come from the library factories below; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentOpenCloudStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, MaterialButton btn, CardView cardView1, CardView cardView2,
      CardView cardView3, CardView cardView4, ImageView imageView24, TextView textView76) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btn = btn;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.imageView24 = imageView24;
    this.textView76 = textView76;
  }

  @NonNull
  public static FragmentOpenCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component DataBindingUtil holds, which is null unless the app has set
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_open_cloud_storage with parent and attachToParent passed
    // straight through, then binds the result.
    return ViewDataBinding.<FragmentOpenCloudStorageBinding>inflateInternal(inflater, R.layout.fragment_open_cloud_storage, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOpenCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenCloudStorageBinding>inflateInternal(inflater, R.layout.fragment_open_cloud_storage, null, false, component);
  }

  public static FragmentOpenCloudStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenCloudStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class for the layout id and creates it over view; the
    // cast assumes that lookup yields this type.
    return (FragmentOpenCloudStorageBinding)bind(component, view, R.layout.fragment_open_cloud_storage);
  }
}
