/*
 * Binds the views of one installment option: inflate() builds fragment_calculator_item, and bind()
 * finds each child by ID and hands them all to the constructor. Both static inflate() methods end
 * in bind(), so a layout missing any required child fails when the binding is made, not later when
 * a field is used. The root is stored twice, as rootView and rootFrame, and both refer to the same
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the views of one installment option (fragment_calculator_item). The root itself is
 * rootFrame, since an include may give it another id.
 */
public final class CalculatorItemBinding implements ViewBinding {
  /**
   * This is the inflated root, and getRoot() returns it typed as FrameLayout, so callers need no
   * cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout calculatorItem;

  @NonNull
  public final LinearLayout llInstallmentTotal;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView txtAdminFee;

  @NonNull
  public final TextView txtInstallmentAmount;

  @NonNull
  public final TextView txtInstallmentDescription;

  @NonNull
  public final TextView txtLblAdminFee;

  @NonNull
  public final TextView txtMonthlyInstallment;

  @NonNull
  public final TextView txtRate;

  public CalculatorItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout calculatorItem, @NonNull LinearLayout llInstallmentTotal,
      @NonNull FrameLayout rootFrame, @NonNull TextView txtAdminFee,
      @NonNull TextView txtInstallmentAmount, @NonNull TextView txtInstallmentDescription,
      @NonNull TextView txtLblAdminFee, @NonNull TextView txtMonthlyInstallment,
      @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.calculatorItem = calculatorItem;
    this.llInstallmentTotal = llInstallmentTotal;
    this.rootFrame = rootFrame;
    this.txtAdminFee = txtAdminFee;
    this.txtInstallmentAmount = txtInstallmentAmount;
    this.txtInstallmentDescription = txtInstallmentDescription;
    this.txtLblAdminFee = txtLblAdminFee;
    this.txtMonthlyInstallment = txtMonthlyInstallment;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. Attaching is done here
    // with addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the lookups run in a fixed order. A
    // break out of this block therefore leaves id naming the first child that was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.calculator_item;
      LinearLayout calculatorItem = ViewBindings.findChildViewById(rootView, id);
      if (calculatorItem == null) {
        break missingId;
      }

      id = R.id.ll_installment_total;
      LinearLayout llInstallmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentTotal == null) {
        break missingId;
      }

      // rootFrame is the root itself, cast here. A root that is not a FrameLayout throws
      // ClassCastException at this point, before the remaining lookups run.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.txt_admin_fee;
      TextView txtAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminFee == null) {
        break missingId;
      }

      id = R.id.txt_installment_amount;
      TextView txtInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.txt_installment_description;
      TextView txtInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.txt_lbl_admin_fee;
      TextView txtLblAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (txtLblAdminFee == null) {
        break missingId;
      }

      id = R.id.txt_monthly_installment;
      TextView txtMonthlyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyInstallment == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      return new CalculatorItemBinding((FrameLayout) rootView, arrow, calculatorItem,
          llInstallmentTotal, rootFrame, txtAdminFee, txtInstallmentAmount,
          txtInstallmentDescription, txtLblAdminFee, txtMonthlyInstallment, txtRate);
    }
    // getResourceName turns the ID into its full resource name, of the form package:id/txt_rate
    // when txt_rate is absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
