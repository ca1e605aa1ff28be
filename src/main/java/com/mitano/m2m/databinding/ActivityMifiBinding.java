/*
 * Binds the activity_mifi layout to typed, final references for thirty views, so callers reach
 * each view without looking it up again. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required id in turn under that root and passes every result
 * to the private constructor. If any lookup comes back null, bind stops at that id and throws a
 * NullPointerException naming it, so a returned binding never holds a missing view. The layout's
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityMifiBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; bind casts whatever root view it
     * is given to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnChangeNet;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final TextView deviceNumber;

    @NonNull
    public final EditText etWifiPassword;

    @NonNull
    public final ImageView imgChangeDevice;

    @NonNull
    public final ImageView imgCurrNet;

    @NonNull
    public final ImageView imgRule;

    @NonNull
    public final LinearLayout llCharge;

    @NonNull
    public final LinearLayout llMainCard;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final TextView mainCardNumber;

    @NonNull
    public final TextView nowRealName;

    @NonNull
    public final LinearLayout realNameFalse;

    @NonNull
    public final LinearLayout realNameTrue;

    /**
     * Filled from the id tb_view, not tbView, so a rename in the layout must be matched in bind's
     * lookup.
     */
    @NonNull
    public final TitleBarView tbView;

    @NonNull
    public final TextView tvDayUsed;

    @NonNull
    public final TextView tvDayUsed2;

    @NonNull
    public final TextView tvDeviceOnline;

    @NonNull
    public final TextView tvFirstNet;

    @NonNull
    public final TextView tvLeftDay;

    @NonNull
    public final TextView tvMainConnDevices;

    /**
     * Despite the tv prefix, this is looked up and stored as an ImageView, so it has no text to
     * set.
     */
    @NonNull
    public final ImageView tvMainPower;

    @NonNull
    public final TextView tvMainRealname;

    /**
     * Also an ImageView despite its tv prefix, like tvMainPower.
     */
    @NonNull
    public final ImageView tvMainRf;

    @NonNull
    public final TextView tvMainStatus;

    @NonNull
    public final TextView tvMonthUsed;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvUsed;

    /**
     * Declared as an EditText rather than a TextView, so its text can be edited by the user.
     */
    @NonNull
    public final EditText tvWifiName;

    @NonNull
    public final TextView xinXunToday;

    /**
     * Only bind calls this constructor, after checking every view for null; the constructor itself
     * does no lookups or checks.
     */
    private ActivityMifiBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChangeNet,
            @NonNull MaterialButton btnSave, @NonNull TextView deviceNumber, @NonNull EditText etWifiPassword,
            @NonNull ImageView imgChangeDevice, @NonNull ImageView imgCurrNet, @NonNull ImageView imgRule,
            @NonNull LinearLayout llCharge, @NonNull LinearLayout llMainCard, @NonNull LinearLayout llService,
            @NonNull TextView mainCardNumber, @NonNull TextView nowRealName, @NonNull LinearLayout realNameFalse,
            @NonNull LinearLayout realNameTrue, @NonNull TitleBarView tbView, @NonNull TextView tvDayUsed,
            @NonNull TextView tvDayUsed2, @NonNull TextView tvDeviceOnline, @NonNull TextView tvFirstNet,
            @NonNull TextView tvLeftDay, @NonNull TextView tvMainConnDevices, @NonNull ImageView tvMainPower,
            @NonNull TextView tvMainRealname, @NonNull ImageView tvMainRf, @NonNull TextView tvMainStatus,
            @NonNull TextView tvMonthUsed, @NonNull TextView tvRule, @NonNull TextView tvUsed,
            @NonNull EditText tvWifiName, @NonNull TextView xinXunToday) {
        // Each assignment copies one parameter; because many parameters share a type, a swap in
        // bind's call would still compile and bind the wrong view.
        this.rootView = rootView;
        this.btnChangeNet = btnChangeNet;
        this.btnSave = btnSave;
        this.deviceNumber = deviceNumber;
        this.etWifiPassword = etWifiPassword;
        this.imgChangeDevice = imgChangeDevice;
        this.imgCurrNet = imgCurrNet;
        this.imgRule = imgRule;
        this.llCharge = llCharge;
        this.llMainCard = llMainCard;
        this.llService = llService;
        this.mainCardNumber = mainCardNumber;
        this.nowRealName = nowRealName;
        this.realNameFalse = realNameFalse;
        this.realNameTrue = realNameTrue;
        this.tbView = tbView;
        this.tvDayUsed = tvDayUsed;
        this.tvDayUsed2 = tvDayUsed2;
        this.tvDeviceOnline = tvDeviceOnline;
        this.tvFirstNet = tvFirstNet;
        this.tvLeftDay = tvLeftDay;
        this.tvMainConnDevices = tvMainConnDevices;
        this.tvMainPower = tvMainPower;
        this.tvMainRealname = tvMainRealname;
        this.tvMainRf = tvMainRf;
        this.tvMainStatus = tvMainStatus;
        this.tvMonthUsed = tvMonthUsed;
        this.tvRule = tvRule;
        this.tvUsed = tvUsed;
        this.tvWifiName = tvWifiName;
        this.xinXunToday = xinXunToday;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same view bind received, which is what a caller passes to setContentView or
        // adds to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityMifiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_mifi, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind receives the layout's root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityMifiBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block past the return and reaches the throw
        // below. For example, if btnChangeNet and btnSave are found but deviceNumber is not, id is
        // left as R.id.deviceNumber at the break, so only that id is reported even when later
        // views are missing too.
        missingId: {
            id = R.id.btnChangeNet;
            MaterialButton btnChangeNet = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById yields null when no view under rootView carries this id, which
            // happens if the layout drops or renames it.
            if (btnChangeNet == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.deviceNumber;
            TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
            if (deviceNumber == null) {
                break missingId;
            }

            id = R.id.etWifiPassword;
            EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = R.id.imgChangeDevice;
            ImageView imgChangeDevice = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeDevice == null) {
                break missingId;
            }

            id = R.id.imgCurrNet;
            ImageView imgCurrNet = ViewBindings.findChildViewById(rootView, id);
            if (imgCurrNet == null) {
                break missingId;
            }

            id = R.id.imgRule;
            ImageView imgRule = ViewBindings.findChildViewById(rootView, id);
            if (imgRule == null) {
                break missingId;
            }

            id = R.id.llCharge;
            LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
            if (llCharge == null) {
                break missingId;
            }

            id = R.id.llMainCard;
            LinearLayout llMainCard = ViewBindings.findChildViewById(rootView, id);
            if (llMainCard == null) {
                break missingId;
            }

            id = R.id.llService;
            LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.mainCardNumber;
            TextView mainCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (mainCardNumber == null) {
                break missingId;
            }

            id = R.id.nowRealName;
            TextView nowRealName = ViewBindings.findChildViewById(rootView, id);
            if (nowRealName == null) {
                break missingId;
            }

            id = R.id.realNameFalse;
            LinearLayout realNameFalse = ViewBindings.findChildViewById(rootView, id);
            if (realNameFalse == null) {
                break missingId;
            }

            id = R.id.realNameTrue;
            LinearLayout realNameTrue = ViewBindings.findChildViewById(rootView, id);
            if (realNameTrue == null) {
                break missingId;
            }

            // The lookup uses the layout's spelling, tb_view, while the local and field use
            // tbView.
            id = R.id.tb_view;
            TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
            if (tbView == null) {
                break missingId;
            }

            id = R.id.tvDayUsed;
            TextView tvDayUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvDayUsed == null) {
                break missingId;
            }

            id = R.id.tvDayUsed2;
            TextView tvDayUsed2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayUsed2 == null) {
                break missingId;
            }

            id = R.id.tvDeviceOnline;
            TextView tvDeviceOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceOnline == null) {
                break missingId;
            }

            id = R.id.tvFirstNet;
            TextView tvFirstNet = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstNet == null) {
                break missingId;
            }

            id = R.id.tvLeftDay;
            TextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftDay == null) {
                break missingId;
            }

            id = R.id.tvMainConnDevices;
            TextView tvMainConnDevices = ViewBindings.findChildViewById(rootView, id);
            if (tvMainConnDevices == null) {
                break missingId;
            }

            id = R.id.tvMainPower;
            ImageView tvMainPower = ViewBindings.findChildViewById(rootView, id);
            if (tvMainPower == null) {
                break missingId;
            }

            id = R.id.tvMainRealname;
            TextView tvMainRealname = ViewBindings.findChildViewById(rootView, id);
            if (tvMainRealname == null) {
                break missingId;
            }

            id = R.id.tvMainRf;
            ImageView tvMainRf = ViewBindings.findChildViewById(rootView, id);
            if (tvMainRf == null) {
                break missingId;
            }

            id = R.id.tvMainStatus;
            TextView tvMainStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMainStatus == null) {
                break missingId;
            }

            id = R.id.tvMonthUsed;
            TextView tvMonthUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthUsed == null) {
                break missingId;
            }

            id = R.id.tvRule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tvUsed;
            TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvUsed == null) {
                break missingId;
            }

            id = R.id.tvWifiName;
            EditText tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.xinXunToday;
            TextView xinXunToday = ViewBindings.findChildViewById(rootView, id);
            if (xinXunToday == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The cast throws ClassCastException
            // if the layout's root is not a LinearLayout. Arguments must follow the constructor's
            // parameter order.
            return new ActivityMifiBinding((LinearLayout) rootView, btnChangeNet, btnSave, deviceNumber,
                    etWifiPassword, imgChangeDevice, imgCurrNet, imgRule, llCharge, llMainCard, llService,
                    mainCardNumber, nowRealName, realNameFalse, realNameTrue, tbView, tvDayUsed, tvDayUsed2,
                    tvDeviceOnline, tvFirstNet, tvLeftDay, tvMainConnDevices, tvMainPower, tvMainRealname,
                    tvMainRf, tvMainStatus, tvMonthUsed, tvRule, tvUsed, tvWifiName, xinXunToday);
        }
        // id still holds the lookup that failed, so the message carries the full resource name,
        // such as com.mitano.m2m:id/btnSave.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means neither bind nor inflate ever returns a partial binding, so a
        // missing view shows up at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
