/*
 * Binds a payment summary layout made of down-payment sections, cost and result rows, and text
 * views for admin fee, down payment, installment and subtotal. Unlike the other inflate methods
 * here, this one needs a parent and inflates straight into it. The layout's views become the
 * parent's children, and the parent itself becomes the binding's root. bind then looks up thirteen
 * children in a fixed order. It returns a holder with final fields, or throws an exception naming
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalravia.android.R;

public final class PaymentSummaryBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received. Through inflate, that is the
   * caller's parent rather than a view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout dpSection;

  @NonNull
  public final ConstraintLayout dpDetailsSection;

  @NonNull
  public final TextView lblInstallment;

  @NonNull
  public final LinearLayout linearResult;

  @NonNull
  public final LinearLayout linearCost;

  @NonNull
  public final TextView txtAdminFee;

  @NonNull
  public final TextView txtAdminPrice;

  @NonNull
  public final TextView txtDpAmount;

  @NonNull
  public final TextView txtDpDetails;

  @NonNull
  public final TextView txtInstallment;

  @NonNull
  public final TextView txtInstallmentAmount;

  @NonNull
  public final TextView txtLabelDp;

  @NonNull
  public final TextView txtSubtotal;

  public PaymentSummaryBinding(@NonNull View rootView, @NonNull ConstraintLayout dpSection,
      @NonNull ConstraintLayout dpDetailsSection, @NonNull TextView lblInstallment,
      @NonNull LinearLayout linearResult, @NonNull LinearLayout linearCost,
      @NonNull TextView txtAdminFee, @NonNull TextView txtAdminPrice,
      @NonNull TextView txtDpAmount, @NonNull TextView txtDpDetails,
      @NonNull TextView txtInstallment, @NonNull TextView txtInstallmentAmount,
      @NonNull TextView txtLabelDp, @NonNull TextView txtSubtotal) {
    this.rootView = rootView;
    this.dpSection = dpSection;
    this.dpDetailsSection = dpDetailsSection;
    this.lblInstallment = lblInstallment;
    this.linearResult = linearResult;
    this.linearCost = linearCost;
    this.txtAdminFee = txtAdminFee;
    this.txtAdminPrice = txtAdminPrice;
    this.txtDpAmount = txtDpAmount;
    this.txtDpDetails = txtDpDetails;
    this.txtInstallment = txtInstallment;
    this.txtInstallmentAmount = txtInstallmentAmount;
    this.txtLabelDp = txtLabelDp;
    this.txtSubtotal = txtSubtotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent, the inflate call below would attach nothing and bind would receive null.
    // This check fails early instead, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent, so
    // its return value is not needed. bind then searches parent's children for them.
    inflater.inflate(R.layout.fragment_payment_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentSummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Several fields pair with ids of a different name: dpSection with layout_dp, linearCost
      // with linear_summary, txtAdminFee with txt_admn_fee, txtAdminPrice with txt_coast_admin,
      // and txtDpDetails with txtDpDesc. Renaming an id in the layout means updating its constant
      // here.
      id = R.id.layout_dp;
      ConstraintLayout dpSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dpSection == null) {
        break missingId;
      }

      id = R.id.layout_dp_details;
      ConstraintLayout dpDetailsSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dpDetailsSection == null) {
        break missingId;
      }

      id = R.id.lbl_installment;
      TextView lblInstallment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblInstallment == null) {
        break missingId;
      }

      id = R.id.linear_result;
      LinearLayout linearResult = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearResult == null) {
        break missingId;
      }

      id = R.id.linear_summary;
      LinearLayout linearCost = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearCost == null) {
        break missingId;
      }

      id = R.id.txt_admn_fee;
      TextView txtAdminFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAdminFee == null) {
        break missingId;
      }

      id = R.id.txt_coast_admin;
      TextView txtAdminPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtAdminPrice == null) {
        break missingId;
      }

      id = R.id.txt_dp_amount;
      TextView txtDpAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDpAmount == null) {
        break missingId;
      }

      id = R.id.txtDpDesc;
      TextView txtDpDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDpDetails == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      id = R.id.txt_installment_amount;
      TextView txtInstallmentAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.txtLabelDp;
      TextView txtLabelDp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtLabelDp == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      TextView txtSubtotal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is passed uncast. Any View type is accepted as the
      // root, as long as all thirteen children are found beneath it.
      return new PaymentSummaryBinding(rootView, dpSection, dpDetailsSection, lblInstallment,
          linearResult, linearCost, txtAdminFee, txtAdminPrice, txtDpAmount, txtDpDetails,
          txtInstallment, txtInstallmentAmount, txtLabelDp, txtSubtotal);
    }
    // Lookups run in declaration order, and id keeps the one that failed. With both txtLabelDp and
    // txt_subtotal missing, the message names txtLabelDp and txt_subtotal is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
