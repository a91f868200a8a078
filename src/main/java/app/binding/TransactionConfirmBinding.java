/*
 * Binds a transaction confirmation layout: a ConstraintLayout root with a loan request button, a
 * merchant image, a loading frame, a title and an included payment summary. bind looks up each
 * child in order and stops at the first missing one. The payment summary view is not stored
 * directly; it is passed to PaymentSummaryBinding.bind, whose result becomes the paymentSummary
 * field. A complete pass yields a binding with every field set. Otherwise a NullPointerException
 * names the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class TransactionConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestLoan;

  @NonNull
  public final ImageView imageMerchant;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * Holds a nested binding built from the included summary view rather than the view itself.
   */
  @NonNull
  public final PaymentSummaryBinding paymentSummary;

  @NonNull
  public final TextView titleText;

  public TransactionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestLoan, @NonNull ImageView imageMerchant,
      @NonNull FrameLayout loadingFrame, @NonNull PaymentSummaryBinding paymentSummary,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnRequestLoan = btnRequestLoan;
    this.imageMerchant = imageMerchant;
    this.loadingFrame = loadingFrame;
    this.paymentSummary = paymentSummary;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done by addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_rentee_transaction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup so the error path names the child that was not found.
    // With the button, image and loading frame found but payment_summary absent, the message names
    // payment_summary and txt_title is never checked.
    missingId: {
      id = R.id.btn_request_loan;
      Button btnRequestLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestLoan == null) {
        break missingId;
      }

      id = R.id.imageMerchant;
      ImageView imageMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imageMerchant == null) {
        break missingId;
      }

      // The loading frame is looked up by the ID loading, not by a name matching its field.
      id = R.id.loading;
      FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.payment_summary;
      View paymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummary == null) {
        break missingId;
      }
      // Runs before txt_title is looked up, so if this call throws, the title is never checked.
      PaymentSummaryBinding binding_paymentSummary = PaymentSummaryBinding.bind(paymentSummary);

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TransactionConfirmBinding((ConstraintLayout) rootView, btnRequestLoan,
          imageMerchant, loadingFrame, binding_paymentSummary, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
