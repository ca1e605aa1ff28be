/*
 * Gives typed access to the views of one card-shaped list item so callers can reach each widget
 * without searching the tree again. Both inflate overloads lead into bind; bind can also be called
 * directly on a root that is already inflated. bind casts the root to CardView, looks up each
 * child by resource ID in a fixed order, and builds the holder only when every lookup succeeds. If
 * a lookup fails, it throws with the resource name of the first ID that was not found. All fields
 * are final and set once in the private constructor.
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

/**
 * Exposes the card and its children as public final fields. getRoot meets the ViewBinding contract
 * by returning the same object that cvDevice holds.
 */
public final class ItemHomeDevice2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This is not a separate child. bind stores the root view itself here, so changes made through
     * this field act on the whole card.
     */
    @NonNull
    public final CardView cvDevice;

    @NonNull
    public final CardView cvRechargeText;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final LinearLayout llDel;

    @NonNull
    public final LinearLayout llIsOnline;

    @NonNull
    public final LinearLayout llIvImage;

    @NonNull
    public final LinearLayout llRechargeText;

    @NonNull
    public final LinearLayout llRechargeText2;

    @NonNull
    public final TextView tvFlowStatus;

    @NonNull
    public final TextView tvIsOnline;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPlanStatus;

    @NonNull
    public final TextView tvRechargeText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor stores the references without further checks.
     */
    private ItemHomeDevice2Binding(@NonNull CardView rootView, @NonNull CardView cvDevice,
            @NonNull CardView cvRechargeText, @NonNull ImageView ivImage,
            @NonNull ImageView ivImage2, @NonNull LinearLayout llDel,
            @NonNull LinearLayout llIsOnline, @NonNull LinearLayout llIvImage,
            @NonNull LinearLayout llRechargeText, @NonNull LinearLayout llRechargeText2,
            @NonNull TextView tvFlowStatus, @NonNull TextView tvIsOnline, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvPlanStatus,
            @NonNull TextView tvRechargeText) {
        this.rootView = rootView;
        this.cvDevice = cvDevice;
        this.cvRechargeText = cvRechargeText;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.llDel = llDel;
        this.llIsOnline = llIsOnline;
        this.llIvImage = llIvImage;
        this.llRechargeText = llRechargeText;
        this.llRechargeText2 = llRechargeText2;
        this.tvFlowStatus = tvFlowStatus;
        this.tvIsOnline = tvIsOnline;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPlanStatus = tvPlanStatus;
        this.tvRechargeText = tvRechargeText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDevice2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the view detached, and the root element's XML layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDevice2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always passed as false so that inflate returns the layout's own root,
        // which bind needs. A non-null parent still supplies the layout parameters for that root.
        View root = inflater.inflate(2131493308, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent here makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDevice2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The root is cast rather than looked up. A root that is not a CardView throws
            // ClassCastException before any child lookup runs.
            CardView cvDevice = (CardView) rootView;

            // id is reassigned before each lookup, so after a break it still names the step that
            // failed. Example: if cvRechargeText and ivImage are found but ivImage2 is not,
            // control leaves the block with id still holding the third ID.
            id = 2131296707;
            // findChildViewById searches the descendants of rootView. A null result means no
            // descendant has this ID.
            CardView cvRechargeText = ViewBindings.findChildViewById(rootView, id);
            if (cvRechargeText == null) {
                break missingId;
            }

            id = 2131297127;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = 2131297128;
            ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = 2131297256;
            LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
            if (llDel == null) {
                break missingId;
            }

            id = 2131297266;
            LinearLayout llIsOnline = ViewBindings.findChildViewById(rootView, id);
            if (llIsOnline == null) {
                break missingId;
            }

            id = 2131297357;
            LinearLayout llIvImage = ViewBindings.findChildViewById(rootView, id);
            if (llIvImage == null) {
                break missingId;
            }

            id = 2131297288;
            LinearLayout llRechargeText = ViewBindings.findChildViewById(rootView, id);
            if (llRechargeText == null) {
                break missingId;
            }

            id = 2131297289;
            LinearLayout llRechargeText2 = ViewBindings.findChildViewById(rootView, id);
            if (llRechargeText2 == null) {
                break missingId;
            }

            id = 2131298135;
            TextView tvFlowStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowStatus == null) {
                break missingId;
            }

            id = 2131298158;
            TextView tvIsOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvIsOnline == null) {
                break missingId;
            }

            id = 2131298407;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131298410;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = 2131298217;
            TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanStatus == null) {
                break missingId;
            }

            id = 2131298236;
            TextView tvRechargeText = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeText == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The root is passed twice: once as
            // rootView and once as cvDevice.
            return new ItemHomeDevice2Binding((CardView) rootView, cvDevice, cvRechargeText, ivImage, ivImage2, llDel, llIsOnline, llIvImage, llRechargeText, llRechargeText2, tvFlowStatus, tvIsOnline, tvName, tvNum, tvPlanStatus, tvRechargeText);
        }
        // Turns the numeric ID from the failed step into its resource name for the message.
        // getResourceName throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, so a missing tvName, for example, is reported
        // by the name of that entry rather than by its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
