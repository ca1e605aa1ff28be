/*
 * Looks up the fragment's title TextView and RecyclerView in the given view and stores them in the
 * fragment's fields. unbind sets those fields to null again, and it may be called only once.
 */
package com.mitano.m2m.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** ButterKnife's binder for DeviceFragment's @BindView fields, found by ButterKnife.bind(this, view). */
public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // target is nulled on the first call, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.recyclerView = null;
  }
}
