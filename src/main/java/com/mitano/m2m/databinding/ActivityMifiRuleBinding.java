/*
 * Binds the activity_mifi_rule layout, whose root must be a LinearLayout, to its two list views.
 * inflate builds the tree and calls bind, which finds list1 and then list2 under the root. If
 * either lookup fails, bind throws a NullPointerException naming the first id it could not find.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ActivityMifiRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView list1;

    @NonNull
    public final ListView list2;

    private ActivityMifiRuleBinding(@NonNull LinearLayout rootView, @NonNull ListView list1,
            @NonNull ListView list2) {
        this.rootView = rootView;
        this.list1 = list1;
        this.list2 = list2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMifiRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMifiRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other binding, attaching is done by hand so bind gets the layout's own root
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_mifi_rule, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMifiRuleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.list1;
            ListView list1 = ViewBindings.findChildViewById(rootView, id);
            // A null list1 ends the search before list2 is looked up, so the error names list1
            // even if both are missing.
            if (list1 == null) {
                break missingId;
            }

            id = R.id.list2;
            ListView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityMifiRuleBinding((LinearLayout) rootView, list1, list2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
