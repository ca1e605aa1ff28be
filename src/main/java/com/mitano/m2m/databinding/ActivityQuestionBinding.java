/*
 * Gives typed access to the activity_question layout: two required LinearLayouts, llChangeCard and
 * llRefund, inside a root LinearLayout. inflate builds the tree and passes it to bind, which looks
 * both views up in order and throws a NullPointerException naming the first one missing.
 */
package com.mitano.m2m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;

public final class ActivityQuestionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout llChangeCard;

   @NonNull
   public final LinearLayout llRefund;

   private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChangeCard,
       @NonNull LinearLayout llRefund) {
      this.rootView = rootView;
      this.llChangeCard = llChangeCard;
      this.llRefund = llRefund;
   }

   @NonNull
   public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for LayoutParams; with attachToParent true it must be non-null,
      // since addView is called on it.
      View root = inflater.inflate(R.layout.activity_question, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityQuestionBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // Example: if ll_change_card is absent, the break leaves id at R.id.ll_change_card,
      // ll_refund is never looked up, and the message names ll_change_card.
      missingId: {
         id = R.id.ll_change_card;
         LinearLayout llChangeCard = ViewBindings.findChildViewById(rootView, id);
         if (llChangeCard == null) {
            break missingId;
         }

         id = R.id.ll_refund;
         LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
         if (llRefund == null) {
            break missingId;
         }

         // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
         return new ActivityQuestionBinding((LinearLayout) rootView, llChangeCard, llRefund);
      }
      // Only a break reaches here, so id is the id of the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
