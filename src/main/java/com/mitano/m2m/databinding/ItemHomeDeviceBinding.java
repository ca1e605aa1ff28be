/*
 * Binds the fields of a card-shaped list item to its views. It has the same fields and the same
 * lookup order as ItemHomeDevice2Binding, but inflate loads a different layout resource. Callers
 * get an instance either from an inflate overload, which inflates the layout and then calls bind,
 * or by calling bind on a root they already hold. bind checks each required child in turn and
 * builds the holder only when none is missing; otherwise it throws with the resource name of the
 * first missing ID. The fields never change after construction.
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
 * Its public final fields are read by callers; getRoot returns the card, which is also the object
 * stored in cvDevice.
 */
public final class ItemHomeDeviceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the root card itself rather than a child found by ID, so changing its visibility or
     * click handling affects the whole item.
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
     * Reachable only through bind, which has already confirmed that each view exists, so the
     * constructor does no checks of its own.
     */
    private ItemHomeDeviceBinding(@NonNull CardView rootView, @NonNull CardView cvDevice,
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
    public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attachment. The
        // returned root has no parent, and its XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false; otherwise it would return parent instead of
        // the inflated root, and the CardView cast in bind would receive the wrong view.
        View root = inflater.inflate(2131493307, parent, false);
        // parent is nullable in the signature but must be non-null whenever attachToParent is
        // true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // Casting the root instead of searching for it lets cvDevice be bound without a
            // separate ID lookup. A root of another type throws ClassCastException here.
            CardView cvDevice = (CardView) rootView;

            // Each step overwrites id before its lookup, so the value at a break identifies that
            // step. For example, a layout missing only llDel leaves the block with id set to the
            // fourth ID.
            id = 2131296707;
            // The search covers only the descendants of rootView; a null result means no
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

            // All lookups succeeded. rootView fills both the root slot and cvDevice.
            return new ItemHomeDeviceBinding((CardView) rootView, cvDevice, cvRechargeText, ivImage, ivImage2, llDel, llIsOnline, llIvImage, llRechargeText, llRechargeText2, tvFlowStatus, tvIsOnline, tvName, tvNum, tvPlanStatus, tvRechargeText);
        }
        // id still holds the ID from the step that broke out. Its resource name is fetched for the
        // message, and that call throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even if later ones are also absent, because the
        // lookups stop at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
