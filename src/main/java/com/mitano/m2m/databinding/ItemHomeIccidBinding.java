/*
 * Binds a card item that shows an image, a text field, an online-status row and a delete
 * container. inflate loads the layout and hands the root to bind, which casts it to CardView,
 * stores it as both the private root and cvCard, and looks up the children by ID in order. The
 * holder is built only if every lookup succeeds; otherwise bind throws with the resource name of
 * the first missing ID. Compared with ItemHomeIccid2Binding it adds llIsOnline and tvIsOnline,
 * which are checked between the delete container and the text fields.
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

public final class ItemHomeIccidBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvCard;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout llDel;

    @NonNull
    public final LinearLayout llIsOnline;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView tvIsOnline;

    /**
     * Called only from bind after every view has been found, so each argument is non-null.
     */
    private ItemHomeIccidBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
            @NonNull ImageView imageView3, @NonNull LinearLayout llDel,
            @NonNull LinearLayout llIsOnline, @NonNull TextView textView14,
            @NonNull TextView tvIsOnline) {
        this.rootView = rootView;
        this.cvCard = cvCard;
        this.imageView3 = imageView3;
        this.llDel = llDel;
        this.llIsOnline = llIsOnline;
        this.textView14 = textView14;
        this.tvIsOnline = tvIsOnline;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root is left detached and its XML layout parameters are not
     * resolved.
     */
    @NonNull
    public static ItemHomeIccidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeIccidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the item root, which bind needs to cast to
        // CardView.
        View root = inflater.inflate(2131493310, parent, false);
        // This path requires parent to be non-null; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeIccidBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The root serves as cvCard directly; a root that is not a CardView fails this cast
            // with ClassCastException.
            CardView cvCard = (CardView) rootView;

            // Lookups run in the order shown, and id is overwritten at each step. If only
            // tvIsOnline is missing, the first four lookups succeed and the break leaves id at the
            // fifth ID.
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

            // llIsOnline and tvIsOnline are required here as well, so a layout that lacks the
            // status row fails at this step.
            id = 2131297266;
            LinearLayout llIsOnline = ViewBindings.findChildViewById(rootView, id);
            if (llIsOnline == null) {
                break missingId;
            }

            id = 2131297903;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = 2131298158;
            TextView tvIsOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvIsOnline == null) {
                break missingId;
            }

            // Every lookup succeeded; the root is passed as both rootView and cvCard.
            return new ItemHomeIccidBinding((CardView) rootView, cvCard, imageView3, llDel, llIsOnline, textView14, tvIsOnline);
        }
        // Resolves the failing ID to its resource name; an ID with no name throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
