/*
 * Gives typed access to seven views of one inflated layout whose root is a LinearLayout. inflate
 * inflates the layout by id, optionally attaches it, and hands the root to bind. bind looks up
 * each child by id and throws on the first one that is absent. The private constructor only stores
 * the views that bind found.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

public final class ActivityOpenMemberRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnPayMember;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlMember;

    @NonNull
    public final TitleBarView tbView;

    @NonNull
    public final TextView tvTxt;

    @NonNull
    public final TextView tvTxt2;

    @NonNull
    public static ActivityOpenMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenMemberRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the returned root
        // is the inflated view itself rather than the parent.
        View root = inflater.inflate(2131493007, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenMemberRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out of the labeled block leaves id holding
        // the first missing view; for example, 2131297675 if the RecyclerView is absent after the
        // two earlier lookups succeeded.
        missingId: {
            id = 2131296524;
            MaterialButton btnPayMember = ViewBindings.findChildViewById(rootView, id);
            if (btnPayMember == null) {
                break missingId;
            }

            id = 2131296586;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131297675;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297703;
            RelativeLayout rlMember = ViewBindings.findChildViewById(rootView, id);
            if (rlMember == null) {
                break missingId;
            }

            id = 2131297870;
            TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
            if (tbView == null) {
                break missingId;
            }

            id = 2131298490;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            id = 2131298491;
            TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another type throws
            // ClassCastException.
            return new ActivityOpenMemberRecordBinding((LinearLayout) rootView, btnPayMember,
                    cardView, recyclerView, rlMember, tbView, tvTxt, tvTxt2);
        }
        // getResourceName turns the id into its resource name for the message, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityOpenMemberRecordBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnPayMember, @NonNull CardView cardView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMember,
            @NonNull TitleBarView tbView, @NonNull TextView tvTxt, @NonNull TextView tvTxt2) {
        this.rootView = rootView;
        this.btnPayMember = btnPayMember;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.rlMember = rlMember;
        this.tbView = tbView;
        this.tvTxt = tvTxt;
        this.tvTxt2 = tvTxt2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, without a new lookup.
        return rootView;
    }
}
