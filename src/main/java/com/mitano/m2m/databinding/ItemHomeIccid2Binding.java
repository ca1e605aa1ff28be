/*
 * Binds a card item that holds an image, a text field and a delete container. An inflate overload
 * loads the layout and passes its root to bind; bind can also be used on a root the caller already
 * holds. bind casts the root to CardView, which is also stored as cvCard. It then resolves the
 * three children by ID in order and throws with the resource name of the first one that is
 * missing. It has the same fields as ItemHomeIccidBinding except the online-status pair.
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

public final class ItemHomeIccid2Binding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvCard;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout llDel;

    @NonNull
    public final TextView textView14;

    /**
     * Private; bind supplies arguments that have already been checked for null.
     */
    private ItemHomeIccid2Binding(@NonNull CardView rootView, @NonNull CardView cvCard,
            @NonNull ImageView imageView3, @NonNull LinearLayout llDel,
            @NonNull TextView textView14) {
        this.rootView = rootView;
        this.cvCard = cvCard;
        this.imageView3 = imageView3;
        this.llDel = llDel;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeIccid2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeIccid2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the new root rather than parent.
        View root = inflater.inflate(2131493311, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeIccid2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // cvCard is the root cast to CardView, not a looked-up child; any other root type
            // throws ClassCastException.
            CardView cvCard = (CardView) rootView;

            // id is set before each lookup, so after a break it holds the failing step's ID. For
            // example, a missing textView14 leaves it at the third ID.
            id = 2131296942;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = 2131297256;
            LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
            if (llDel == null) {
                break missingId;
            }

            id = 2131297903;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            // Every lookup returned a view; the root fills both the rootView and cvCard slots.
            return new ItemHomeIccid2Binding((CardView) rootView, cvCard, imageView3, llDel, textView14);
        }
        // The failing ID is turned into a resource name for the message; getResourceName throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
