/*
 * Wraps the LinearLayout root of the item_cir_img layout as a ViewBinding that has no child view
 * fields. It is created either by inflating the layout or by binding a root view that already
 * exists.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitano.m2m.R;

public final class ItemCirImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ItemCirImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCirImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false makes inflate return the new root instead of the parent. viewGroup only
        // supplies layout params here, and when z is true it must be non-null because the root is
        // then added to it by hand.
        View inflate = layoutInflater.inflate(R.layout.item_cir_img, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemCirImgBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemCirImgBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (view != null) {
            return new ItemCirImgBinding((LinearLayout)view);
        }
        throw new NullPointerException("rootView");
    }
}
