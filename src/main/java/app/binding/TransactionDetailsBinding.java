/*
 * Holds typed references to the views of the transaction details screen: labels and values for
 * date, order id, status and total, the items container, an image, loading and toolbar frames, and
 * cancel and close buttons. inflate creates the layout detached and passes it to bind. bind walks
 * seventeen ids in alphabetical order and builds the binding only if every one is found. The
 * constructor takes these seventeen views plus the root, so a constructed binding never holds a
 * view from a failed lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class TransactionDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  /**
   * The field keeps the id's snake_case name while the constructor parameter is constraint1; both
   * refer to the nested ConstraintLayout found by constraint_1.
   */
  @NonNull
  public final ConstraintLayout constraint_1;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblOrderId;

  @NonNull
  public final TextView lblShippingItems;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final TextView lblTransactionDetails;

  /**
   * Container found by lin_items; this class exposes it but adds no children itself.
   */
  @NonNull
  public final LinearLayout linItems;

  @NonNull
  public final FrameLayout loading;

  /**
   * Both loading and toolbar are plain FrameLayouts here, unlike the CenteredToolbar that the
   * dialog bindings hold under the same toolbar id.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two same-typed
   * arguments, such as two TextViews, would still compile and silently attach fields to the wrong
   * views.
   */
  public TransactionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout constraint1,
      @NonNull ImageView ivImage, @NonNull TextView lblDate, @NonNull TextView lblOrderId,
      @NonNull TextView lblShippingItems, @NonNull TextView lblStatus,
      @NonNull TextView lblTotalAmount, @NonNull TextView lblTransactionDetails,
      @NonNull LinearLayout linItems, @NonNull FrameLayout loading, @NonNull FrameLayout toolbar,
      @NonNull TextView txtDate, @NonNull TextView txtOrderId, @NonNull TextView txtStatus,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.constraint_1 = constraint1;
    this.ivImage = ivImage;
    this.lblDate = lblDate;
    this.lblOrderId = lblOrderId;
    this.lblShippingItems = lblShippingItems;
    this.lblStatus = lblStatus;
    this.lblTotalAmount = lblTotalAmount;
    this.lblTransactionDetails = lblTransactionDetails;
    this.linItems = linItems;
    this.loading = loading;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtOrderId = txtOrderId;
    this.txtStatus = txtStatus;
    this.txtTotalAmount = txtTotalAmount;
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
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind ahead of any addView. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first miss ends the block with id still set
      // to that lookup.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_order_id;
      TextView lblOrderId = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderId == null) {
        break missingId;
      }

      id = R.id.lbl_shipping_items;
      TextView lblShippingItems = ViewBindings.findChildViewById(rootView, id);
      if (lblShippingItems == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lbl_total_amount;
      TextView lblTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalAmount == null) {
        break missingId;
      }

      id = R.id.lbl_transaction_details;
      TextView lblTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblTransactionDetails == null) {
        break missingId;
      }

      id = R.id.lin_items;
      LinearLayout linItems = ViewBindings.findChildViewById(rootView, id);
      if (linItems == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Seventeen children found. The cast requires the layout's root to be a ConstraintLayout,
      // separate from the nested constraint_1.
      return new TransactionDetailsBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          constraint1, ivImage, lblDate, lblOrderId, lblShippingItems, lblStatus, lblTotalAmount,
          lblTransactionDetails, linItems, loading, toolbar, txtDate, txtOrderId, txtStatus,
          txtTotalAmount);
    }
    // Turns the integer id into its resource name for the message. A layout lacking both lin_items
    // and txt_date yields a message naming lin_items only, because the walk stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
