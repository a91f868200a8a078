/*
 * Binds the amount dialog: inflate() builds dialog_calculator_amount, and bind() finds the amount
 * input and the save button by ID and keeps them with the LinearLayout root. getRootLayout() and
 * getRoot() return the same object, the first typed as LinearLayout and the second as View for the
 * ViewBinding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;
import com.zalravia.android.view.KredivoAmount;

/**
 * Holds the views of dialog_calculator_amount: the amount input and the save button.
 */
public final class DialogCalculatorAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KredivoAmount amount;

  @NonNull
  public final Button btnSave;

  public DialogCalculatorAmountBinding(@NonNull LinearLayout rootView,
      @NonNull KredivoAmount amount, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnSave = btnSave;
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
  public static DialogCalculatorAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params, and the result is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculatorAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calculator_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculatorAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, then btn_save. id keeps the last one tried, so a break reports the first
    // view that is missing.
    missingId: {
      id = R.id.amount;
      KredivoAmount amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new DialogCalculatorAmountBinding((LinearLayout) rootView, amount, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
