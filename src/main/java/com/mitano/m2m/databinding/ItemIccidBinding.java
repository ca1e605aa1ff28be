/*
 * Binds a row laid out as a LinearLayout, holding a delete image and two text views. inflate loads
 * the layout and passes the root to bind; bind casts the root to LinearLayout, stores it as both
 * the private root and content, and finds the three children by ID in order. If any is missing,
 * bind throws with the resource name of the first missing ID; otherwise it returns a holder with
 * all fields set.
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

public final class ItemIccidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView iccid;

    @NonNull
    public final TextView time;

    /**
     * Private; arguments come from bind after each has been checked for null.
     */
    private ItemIccidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull ImageView delete, @NonNull TextView iccid, @NonNull TextView time) {
        this.rootView = rootView;
        this.content = content;
        this.delete = delete;
        this.iccid = iccid;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as content.
        return rootView;
    }

    @NonNull
    public static ItemIccidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIccidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns this row's root, not parent, and the
        // LinearLayout cast in bind gets the right view.
        View root = inflater.inflate(2131493312, parent, false);
        // attachToParent may only be true when parent is non-null; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIccidBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // content is the root cast to LinearLayout rather than a child found by ID; any other
            // root type throws ClassCastException.
            LinearLayout content = (LinearLayout) rootView;

            // id holds the current step's ID, so a break reports that step. For example, a row
            // without time reaches the third lookup and leaves id at that ID.
            id = 2131296729;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = 2131296910;
            TextView iccid = ViewBindings.findChildViewById(rootView, id);
            if (iccid == null) {
                break missingId;
            }

            id = 2131298019;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemIccidBinding((LinearLayout) rootView, content, delete, iccid, time);
        }
        // Converts the failing ID to its resource name; getResourceName throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
