/*
 * Keeps direct references to the views of a password-field layout whose root is a TextInputLayout,
 * so callers skip repeated id lookups. Both inflate overloads read the layout and pass its root to
 * bind, which finds the one child edit text and builds a holder with final fields. bind also works
 * on a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalravia.android.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditPasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout layoutEdit;

  @NonNull
  public final TextInputEditText txtEdit2;

  public EditPasswordBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout layoutEdit, @NonNull TextInputEditText txtEdit2) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.txtEdit2 = txtEdit2;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. Attaching is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_kredivoeditpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPasswordBinding bind(@NonNull View rootView) {
    // The root and layoutEdit are the same object, taken by cast rather than found by id. A root
    // of another type fails here with ClassCastException.
    TextInputLayout layoutEdit = (TextInputLayout) rootView;

    int id = R.id.txt_edit2;
    TextInputEditText txtEdit2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (txtEdit2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EditPasswordBinding((TextInputLayout) rootView, layoutEdit, txtEdit2);
  }
}
