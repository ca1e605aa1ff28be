/*
 * Declares the data-binding form of the item_member_privile_2 layout, holding a circular image, a
 * LinearLayout and two TextViews. Unlike the view bindings around it, this type is abstract and
 * extends ViewDataBinding. Every static factory funnels into a component-taking overload. Those
 * overloads call the ViewDataBinding bind or inflateInternal helpers with the layout id and cast
 * the result. The concrete instance they return supplies the views to the protected constructor.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitano.m2m.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMemberPrivile2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LinearLayout llPrivilege;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses can call this constructor. They pass the views already located in the layout.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected ItemMemberPrivile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivImage, LinearLayout llPrivilege, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llPrivilege = llPrivilege;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the process-wide default binding component, so callers that never set one get a
   * null-component binding.
   */
  public static ItemMemberPrivile2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMemberPrivile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberPrivile2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding class registered for this layout id over the given
    // view. The cast narrows that result to this type.
    return (ItemMemberPrivile2Binding)bind(component, view, R.layout.item_member_privile_2);
  }

  @Deprecated
  @NonNull
  public static ItemMemberPrivile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. The component argument is
    // forwarded to the concrete binding.
    return (ItemMemberPrivile2Binding)inflateInternal(inflater, R.layout.item_member_privile_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPrivile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMemberPrivile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container until someone
    // adds it to one.
    return (ItemMemberPrivile2Binding)inflateInternal(inflater, R.layout.item_member_privile_2, null, false, component);
  }
}
