/*
 * Declares the typed holder for the activity_deep_seek data-binding layout: eleven public final
 * child references plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload in
 * ViewDataBinding.bind. The class is abstract, so the concrete instance comes from the
 * data-binding runtime. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityDeepSeekBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final MaterialButton btnThinking;

  @NonNull
  public final RelativeLayout chatEdittextLayout;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TitleBarView tbView;

  /**
   * Protected, so only a subclass can build an instance; _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the eleven views arrive already cast to their types.
   */
  protected ActivityDeepSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barBottom, MaterialButton btnSend, MaterialButton btnThinking,
      RelativeLayout chatEdittextLayout, EditText chatInput, RecyclerView chatList,
      LinearContentContainer contentView, PanelContainer panelContainer,
      PanelSwitchLayout panelSwitchLayout, LinearLayout rlBottom, TitleBarView tbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barBottom = barBottom;
    this.btnSend = btnSend;
    this.btnThinking = btnThinking;
    this.chatEdittextLayout = chatEdittextLayout;
    this.chatInput = chatInput;
    this.chatList = chatList;
    this.contentView = contentView;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rlBottom = rlBottom;
    this.tbView = tbView;
  }

  @NonNull
  public static ActivityDeepSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityDeepSeekBinding>inflateInternal(inflater, R.layout.activity_deep_seek, null, false, component);
  }

  @NonNull
  public static ActivityDeepSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeepSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_deep_seek and returns the binding itself, not the
    // parent, even when attachToParent is true.
    return ViewDataBinding.<ActivityDeepSeekBinding>inflateInternal(inflater, R.layout.activity_deep_seek, parent, attachToParent, component);
  }

  public static ActivityDeepSeekBinding bind(@NonNull View view) {
    // Takes a view that was already inflated from activity_deep_seek and binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeepSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can bind the view as this layout.
    return (ActivityDeepSeekBinding)bind(component, view, R.layout.activity_deep_seek);
  }
}
