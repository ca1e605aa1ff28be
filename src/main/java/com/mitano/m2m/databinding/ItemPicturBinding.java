/*
 * Holds direct references to the views of the item_pictur layout: a LinearLayout root and its
 * title text view, found by id when bind runs. inflate always inflates without attaching, adds the
 * root to the parent itself only when asked, and then hands the result to bind.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ItemPicturBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemPicturBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPicturBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind then casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_pictur, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemPicturBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemPicturBinding bind(@NonNull View rootView) {
        // leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemPicturBinding((LinearLayout) rootView, titleTv);
        }
        // The message carries the resource name of the missing id, so a layout without title_tv
        // fails here at bind time, with the view named, and not later when the field is used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
