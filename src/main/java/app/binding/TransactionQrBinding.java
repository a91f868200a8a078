/*
 * Binds the QR transaction screen: a cancel button, a QR image, a total-details image, a total
 * label and the total text, all under a ConstraintLayout root. inflate creates the layout
 * detached. bind then looks up the five children in turn and returns a binding only when each is
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class TransactionQrBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * ImageView found by iv_qr; this class only exposes it and sets no image.
   */
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivTotalDetails;

  @NonNull
  public final TextView lblTotalTrx;

  @NonNull
  public final TextView txtTotal;

  /**
   * Takes two ImageViews and two TextViews in a row. The argument order must follow bind's call,
   * since swapped same-typed views would still compile.
   */
  public TransactionQrBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivQr, @NonNull ImageView ivTotalDetails,
      @NonNull TextView lblTotalTrx, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivQr = ivQr;
    this.ivTotalDetails = ivTotalDetails;
    this.lblTotalTrx = lblTotalTrx;
    this.txtTotal = txtTotal;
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
  public static TransactionQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. The manual addView below is the only
    // attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_transaction_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionQrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_total_details;
      ImageView ivTotalDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDetails == null) {
        break missingId;
      }

      id = R.id.lbl_total_trx;
      TextView lblTotalTrx = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTrx == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // All five views are present here; the cast assumes a ConstraintLayout root.
      return new TransactionQrBinding((ConstraintLayout) rootView, btnCancel, ivQr, ivTotalDetails,
          lblTotalTrx, txtTotal);
    }
    // The message names only the first id that failed, for example btn_cancel if the button is
    // gone, because later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
