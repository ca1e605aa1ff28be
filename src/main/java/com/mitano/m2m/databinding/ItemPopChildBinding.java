/*
 * Holds direct references to the four child views of the item_pop_child layout (an avatar
 * CircleImageView, a name text, a red-tips view and an image) under a LinearLayout root. bind
 * looks up each view by id in a fixed order and builds the holder only if all four are found.
 * inflate always goes through bind, so a holder from either path has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPopChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView childAvatar;

    @NonNull
    public final TextView name;

    /**
     * The field is typed as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View redTips;

    @NonNull
    public final ImageView sureImg;

    @NonNull
    public static ItemPopChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout's root itself; attaching is done separately so
        // bind gets that root and not the parent.
        View root = inflater.inflate(R.layout.item_pop_child, parent, false);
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

    private ItemPopChildBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView childAvatar,
            @NonNull TextView name, @NonNull View redTips, @NonNull ImageView sureImg) {
        this.rootView = rootView;
        this.childAvatar = childAvatar;
        this.name = name;
        this.redTips = redTips;
        this.sureImg = sureImg;
    }

    @NonNull
    public static ItemPopChildBinding bind(@NonNull View rootView) {
        // leaves the block with the id of the first view that is missing
        int id;
        // When several views are missing, the reported id is the first one that fails in this
        // order: child_avatar, name, red_tips, sure_img.
        missingId: {
            id = R.id.child_avatar;
            CircleImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
            if (childAvatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.red_tips;
            View redTips = ViewBindings.findChildViewById(rootView, id);
            if (redTips == null) {
                break missingId;
            }

            id = R.id.sure_img;
            ImageView sureImg = ViewBindings.findChildViewById(rootView, id);
            if (sureImg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemPopChildBinding((LinearLayout) rootView, childAvatar, name, redTips, sureImg);
        }
        // The missing view is reported by resource name in a NullPointerException, so a layout
        // that lacks it fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
