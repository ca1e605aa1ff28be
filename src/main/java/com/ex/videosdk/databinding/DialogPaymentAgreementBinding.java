/*
 * Binds the payment agreement dialog: its root LinearLayout and three TextViews for the title, the
 * content and a close control. inflate produces the view from R.layout.dialog_payment_agreement
 * and hands it to bind. bind can also wrap a view inflated elsewhere, as long as its root is a
 * LinearLayout.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ex.videosdk.R;

/**
 * Binding for dialog_payment_agreement: an agreement's title and text.
 */
public final class DialogPaymentAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final TextView tvPaymentAgreementClose;

  /**
   * Private: instances come only from bind, which has already checked each view, so the fields are
   * never null.
   */
  private DialogPaymentAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreementTitle, @NonNull TextView tvAgreementContent, @NonNull TextView tvPaymentAgreementClose) {
    this.rootView = rootView;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvAgreementContent = tvAgreementContent;
    this.tvPaymentAgreementClose = tvPaymentAgreementClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The inflater never attaches the root itself; with attachToRoot true it is added to parent
    // afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.dialog_payment_agreement, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAgreementBinding bind(@NonNull View rootView) {
    TextView tvAgreementTitle = rootView.findViewById(R.id.tvAgreementTitle);
    if (tvAgreementTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvAgreementTitle));
    }
    TextView tvAgreementContent = rootView.findViewById(R.id.tvAgreementContent);
    if (tvAgreementContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvAgreementContent));
    }
    // Lookups run in field order and stop at the first missing id, so the exception names only
    // that one even if later ones are also absent.
    TextView tvPaymentAgreementClose = rootView.findViewById(R.id.tvPaymentAgreementClose);
    if (tvPaymentAgreementClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvPaymentAgreementClose));
    }
    // The cast throws ClassCastException when the given root is not a LinearLayout.
    return new DialogPaymentAgreementBinding((LinearLayout) rootView, tvAgreementTitle, tvAgreementContent, tvPaymentAgreementClose);
  }
}
