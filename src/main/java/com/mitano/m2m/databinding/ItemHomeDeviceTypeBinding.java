/*
 * Binds a small card item made of an icon, a title and a container. inflate loads the layout and
 * passes the new root to bind, which casts it to CardView, looks up the three children in order,
 * and either builds the holder or throws naming the first missing ID. The card root is stored both
 * as the private root and as the public content field.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeDeviceTypeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView content;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and it passes only views it has found.
     */
    private ItemHomeDeviceTypeBinding(@NonNull CardView rootView, @NonNull CardView content,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llItem, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivIcon = ivIcon;
        this.llItem = llItem;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the item's own root; a non-null parent is used only for
        // layout parameters unless attachToParent adds the view below.
        View root = inflater.inflate(2131493309, parent, false);
        // attachToParent requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceTypeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // content is the root itself, cast rather than found. A non-CardView root throws
            // ClassCastException here.
            CardView content = (CardView) rootView;

            // id tracks the step being checked. If ivIcon is found but llItem is missing, the
            // break leaves id at the second ID, which is then reported.
            id = 2131297055;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = 2131297267;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = 2131298279;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeDeviceTypeBinding((CardView) rootView, content, ivIcon, llItem, tvTitle);
        }
        // Maps the failing ID to its resource name; an ID with no name makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
