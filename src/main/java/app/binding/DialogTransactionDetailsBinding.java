/*
 * Gives typed access to the fifteen named descendants of the dialog_transaction_details layout,
 * whose root is a LinearLayout: two ConstraintLayout sections, two LinearLayout containers, ten
 * text views and a divider view. The inflate overloads inflate the layout and hand the root to
 * bind, and bind may also be called directly on a root inflated elsewhere. bind checks the ids one
 * at a time in a fixed sequence and builds the instance only after all fifteen are found, so every
 * public field is non-null on an instance that bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class DialogTransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dpLayout;

  @NonNull
  public final ConstraintLayout dpDetailsLayout;

  @NonNull
  public final TextView installmentLabel;

  @NonNull
  public final TextView paymentDetailsLabel;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView adminFeeText;

  /**
   * Bound from txt_coast_admin, a different id from txt_admn_fee, which backs adminFeeText.
   */
  @NonNull
  public final TextView coastAdminText;

  /**
   * Bound from txt_dp_amount, while dpDescText and dpLabelText come from the camel-case ids
   * txtDpDesc and txtLabelDp in the same layout.
   */
  @NonNull
  public final TextView dpAmountText;

  @NonNull
  public final TextView dpDescText;

  @NonNull
  public final TextView installmentText;

  @NonNull
  public final TextView installmentAmountText;

  @NonNull
  public final TextView dpLabelText;

  @NonNull
  public final TextView subtotalText;

  /**
   * Bound from view1 as a plain View, so the lookup accepts a view of any class that has that id.
   */
  @NonNull
  public final View dividerView;

  /**
   * Takes the root plus fifteen child references in the order bind passes them; many arguments
   * share a type, so swapping two TextView or layout arguments still compiles but points fields at
   * the wrong views.
   */
  public DialogTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dpLayout, @NonNull ConstraintLayout dpDetailsLayout,
      @NonNull TextView installmentLabel, @NonNull TextView paymentDetailsLabel,
      @NonNull LinearLayout resultLayout, @NonNull LinearLayout summaryLayout,
      @NonNull TextView adminFeeText, @NonNull TextView coastAdminText,
      @NonNull TextView dpAmountText, @NonNull TextView dpDescText,
      @NonNull TextView installmentText, @NonNull TextView installmentAmountText,
      @NonNull TextView dpLabelText, @NonNull TextView subtotalText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dpLayout = dpLayout;
    this.dpDetailsLayout = dpDetailsLayout;
    this.installmentLabel = installmentLabel;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.resultLayout = resultLayout;
    this.summaryLayout = summaryLayout;
    this.adminFeeText = adminFeeText;
    this.coastAdminText = coastAdminText;
    this.dpAmountText = dpAmountText;
    this.dpDescText = dpDescText;
    this.installmentText = installmentText;
    this.installmentAmountText = installmentAmountText;
    this.dpLabelText = dpLabelText;
    this.subtotalText = subtotalText;
    this.dividerView = dividerView;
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
  public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the root is added to it in the next
    // step, and only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The lookups run in this sequence, so when several ids are absent only the earliest one is
      // reported; for example, if both layout_dp_details and txt_subtotal are missing, the message
      // names layout_dp_details.
      id = R.id.layout_dp;
      ConstraintLayout dpLayout = ViewBindings.findChildViewById(rootView, id);
      if (dpLayout == null) {
        break missingId;
      }

      id = R.id.layout_dp_details;
      ConstraintLayout dpDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dpDetailsLayout == null) {
        break missingId;
      }

      id = R.id.lbl_installment;
      TextView installmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (installmentLabel == null) {
        break missingId;
      }

      id = R.id.lbl_payment_details;
      TextView paymentDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLabel == null) {
        break missingId;
      }

      id = R.id.linear_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.linear_summary;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.txt_admn_fee;
      TextView adminFeeText = ViewBindings.findChildViewById(rootView, id);
      if (adminFeeText == null) {
        break missingId;
      }

      id = R.id.txt_coast_admin;
      TextView coastAdminText = ViewBindings.findChildViewById(rootView, id);
      if (coastAdminText == null) {
        break missingId;
      }

      id = R.id.txt_dp_amount;
      TextView dpAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dpAmountText == null) {
        break missingId;
      }

      id = R.id.txtDpDesc;
      TextView dpDescText = ViewBindings.findChildViewById(rootView, id);
      if (dpDescText == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView installmentText = ViewBindings.findChildViewById(rootView, id);
      if (installmentText == null) {
        break missingId;
      }

      id = R.id.txt_installment_amount;
      TextView installmentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmountText == null) {
        break missingId;
      }

      id = R.id.txtLabelDp;
      TextView dpLabelText = ViewBindings.findChildViewById(rootView, id);
      if (dpLabelText == null) {
        break missingId;
      }

      id = R.id.txt_subtotal;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a root of
      // another class fails with ClassCastException rather than the missing-view message.
      return new DialogTransactionDetailsBinding((LinearLayout) rootView, dpLayout, dpDetailsLayout,
          installmentLabel, paymentDetailsLabel, resultLayout, summaryLayout, adminFeeText,
          coastAdminText, dpAmountText, dpDescText, installmentText, installmentAmountText,
          dpLabelText, subtotalText, dividerView);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching; if txt_subtotal is absent, the message ends with a resource name of the form
    // package:id/txt_subtotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
