/*
 * Gives typed access to the new-transaction dialog's views: close and submit buttons, the
 * description and price input layouts with their edit texts, the toolbar, app bar and title.
 * inflate builds the layout without attaching it, and bind then checks all nine children in a
 * fixed order. bind either returns a fully populated binding or throws, so no field of a
 * constructed instance comes from a failed lookup.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalravia.android.R;
import com.zalravia.android.view.CenteredToolbar;

public final class NewTransactionDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * TextInputLayout for the description entry; the editable text itself is the separate txtDesc
   * field.
   */
  @NonNull
  public final TextInputLayout linearDesc;

  @NonNull
  public final TextInputLayout linearPrice;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextInputEditText txtDesc;

  @NonNull
  public final TextInputEditText txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes views in the same order bind finds them. It does no checks of its own, so direct callers
   * must pass real views.
   */
  public NewTransactionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnSubmit,
      @NonNull TextInputLayout linearDesc, @NonNull TextInputLayout linearPrice,
      @NonNull CenteredToolbar toolbar, @NonNull AppBarLayout topBar,
      @NonNull TextInputEditText txtDesc, @NonNull TextInputEditText txtPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.linearDesc = linearDesc;
    this.linearPrice = linearPrice;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.txtDesc = txtDesc;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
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
  public static NewTransactionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTransactionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind runs on the detached root. Attaching happens afterwards by
    // hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTransactionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linear_desc;
      TextInputLayout linearDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearDesc == null) {
        break missingId;
      }

      id = R.id.linear_price;
      TextInputLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextInputEditText txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextInputEditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The root itself must be a ConstraintLayout or
      // the cast throws.
      return new NewTransactionDialogBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          linearDesc, linearPrice, toolbar, topBar, txtDesc, txtPrice, txtTitle);
    }
    // id is left at the first lookup that came back null, since checks stop there. For example, a
    // missing top_bar is reported even when txt_desc and txt_price are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
