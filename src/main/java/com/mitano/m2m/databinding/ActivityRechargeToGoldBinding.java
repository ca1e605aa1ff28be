/*
 * Gives typed access to the activity_recharge_to_gold layout: two MaterialButtons, an ImageView, a
 * nested LinearLayout, the app's TitleBarView and a TextView. Both inflate overloads end in bind,
 * which finds each view by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. The resulting object only holds references,
 * and getRoot returns the root LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitano.m2m.R;
import com.mitano.m2m.view.TitleBarView;
import com.google.android.material.button.MaterialButton;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ActivityRechargeToGoldBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnGo;

   @NonNull
   public final MaterialButton btnOpenMc;

   /**
    * The field names imageView9 and linearLayout2 match the layout ids bind looks up.
    */
   @NonNull
   public final ImageView imageView9;

   @NonNull
   public final LinearLayout linearLayout2;

   @NonNull
   public final TitleBarView tbView;

   @NonNull
   public final TextView tvText;

   /**
    * Each field is assigned once. btnGo and btnOpenMc share a type, so swapping their arguments
    * would still compile but bind the wrong buttons.
    */
   private ActivityRechargeToGoldBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGo,
       @NonNull MaterialButton btnOpenMc, @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout2,
       @NonNull TitleBarView tbView, @NonNull TextView tvText) {
      this.rootView = rootView;
      this.btnGo = btnGo;
      this.btnOpenMc = btnOpenMc;
      this.imageView9 = imageView9;
      this.linearLayout2 = linearLayout2;
      this.tbView = tbView;
      this.tvText = tvText;
   }

   /**
    * Passes a null parent and no attach, so the root gets no parent LayoutParams.
    */
   @NonNull
   public static ActivityRechargeToGoldBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRechargeToGoldBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build LayoutParams; the add happens below
      // when attachToParent is true, and then parent must be non-null.
      View root = inflater.inflate(R.layout.activity_recharge_to_gold, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityRechargeToGoldBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      // Example: if btn_open_mc is missing, btn_go is found, id becomes R.id.btn_open_mc, the
      // break skips the remaining four lookups, and the exception names btn_open_mc.
      missingId: {
         id = R.id.btn_go;
         MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
         if (btnGo == null) {
            break missingId;
         }

         id = R.id.btn_open_mc;
         MaterialButton btnOpenMc = ViewBindings.findChildViewById(rootView, id);
         if (btnOpenMc == null) {
            break missingId;
         }

         id = R.id.imageView9;
         ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
         if (imageView9 == null) {
            break missingId;
         }

         id = R.id.linearLayout2;
         LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
         if (linearLayout2 == null) {
            break missingId;
         }

         id = R.id.tb_view;
         TitleBarView tbView = ViewBindings.findChildViewById(rootView, id);
         if (tbView == null) {
            break missingId;
         }

         id = R.id.tv_text;
         TextView tvText = ViewBindings.findChildViewById(rootView, id);
         if (tvText == null) {
            break missingId;
         }

         // The cast requires the layout root to be a LinearLayout, and the argument order must
         // match the constructor's parameters.
         return new ActivityRechargeToGoldBinding((LinearLayout) rootView, btnGo, btnOpenMc,
             imageView9, linearLayout2, tbView, tvText);
      }
      // Reached only through a break, so id is the first id in lookup order without a view;
      // getResourceName gives its readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
