/*
 * Binds a payment item row with product name, quantity and total text views under a LinearLayout
 * root. inflate and bind together guarantee all three are present before a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class TransactionPaymentItemBinding implements ViewBinding {

  /**
   * Declared as a LinearLayout. getRootLayout returns it with that type, and getRoot returns it as
   * a plain View for the ViewBinding interface.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductQty;

  @NonNull
  public final TextView txtProductTotal;

  /**
   * Fields are final and assigned once, so a binding points at the same views for its whole
   * lifetime.
   */
  public TransactionPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtProductName, @NonNull TextView txtProductQty,
      @NonNull TextView txtProductTotal) {
    this.rootView = rootView;
    this.txtProductName = txtProductName;
    this.txtProductQty = txtProductQty;
    this.txtProductTotal = txtProductTotal;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached like the other bindings, so only the explicit addView below attaches the
    // row.
    View root = inflater.inflate(R.layout.fragment_transaction_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionPaymentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run name, quantity, total in that order and stop at the first null.
      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_qty;
      TextView txtProductQty = ViewBindings.findChildViewById(rootView, id);
      if (txtProductQty == null) {
        break missingId;
      }

      id = R.id.txt_product_total;
      TextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTotal == null) {
        break missingId;
      }

      // If the row's root is not a LinearLayout, the cast throws ClassCastException rather than
      // the missing-view error.
      return new TransactionPaymentItemBinding((LinearLayout) rootView, txtProductName,
          txtProductQty, txtProductTotal);
    }
    // With txt_product_qty absent, id equals R.id.txt_product_qty here and txt_product_total is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
