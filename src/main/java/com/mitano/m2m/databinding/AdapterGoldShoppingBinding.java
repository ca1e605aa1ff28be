/*
 * Binds a LinearLayout row holding one text view, tv_txt. inflate creates the tree from its layout
 * and, if asked, attaches it to the parent. bind then finds the text view and wraps it with the
 * root.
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

public final class AdapterGoldShoppingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTxt;

    private AdapterGoldShoppingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGoldShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGoldShoppingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params. The explicit addView does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_gold_shopping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGoldShoppingBinding bind(@NonNull View rootView) {
        int id;
        // A missing tv_txt breaks out with id still set, so the message below names that id. The
        // root must be a LinearLayout or the cast throws.
        missingId: {
            id = R.id.tv_txt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            return new AdapterGoldShoppingBinding((LinearLayout) rootView, tvTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
