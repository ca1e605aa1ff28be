/*
 * Binds the withdrawal-account screen's layout to typed fields. inflate builds the view tree from
 * the layout resource and optionally adds it to a parent, then hands it to bind. bind looks up
 * each required child by id and builds a holder of references. The holder keeps the root
 * ConstraintLayout, the button, the card, both text-input fields, the title bar and two text
 * views, and keeps no other state.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityWithdrawalAccoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btn;

    @NonNull
    public final CardView cardView9;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final TitleBarView tbView;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView35;

    private ActivityWithdrawalAccoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
            @NonNull CardView cardView9, @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etPhone, @NonNull TitleBarView tbView,
            @NonNull TextView textView33, @NonNull TextView textView35) {
        this.rootView = rootView;
        this.btn = btn;
        this.cardView9 = cardView9;
        this.etName = etName;
        this.etPhone = etPhone;
        this.tbView = tbView;
        this.textView33 = textView33;
        this.textView35 = textView35;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalAccoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalAccoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, even when attachToParent is true: parent only supplies
        // layout params here and attaching happens below. As a result, attachToParent true with a
        // null parent makes parent.addView throw.
        View root = inflater.inflate(R.layout.activity_withdrawal_accout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalAccoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id holding the first
        // missing view's id for the error after the block. The order is fixed: btn, cardView9,
        // et_name, et_phone, tb_view, textView33, textView35, so if two are absent only the
        // earlier one is reported.
        missingId: {
            id = R.id.btn;
            MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.cardView9;
            CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
            if (cardView9 == null) {
                break missingId;
            }

            id = R.id.et_name;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.tb_view;
            TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
            if (tbView == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            return new ActivityWithdrawalAccoutBinding((ConstraintLayout) rootView, btn, cardView9,
                    etName, etPhone, tbView, textView33, textView35);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, and the NullPointerException reports that the layout lacks a
        // required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
