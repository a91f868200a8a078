/*
 * Binds the view_kredivoedit_autocomplete layout, whose root is a material TextInputLayout holding
 * an autocomplete text field. bind treats the root itself as the input layout and searches by id
 * only for the text field, txt_edit2. As a result, rootView and inputLayout always refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalravia.android.R;

public final class EditAutocompleteBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The parameter order is root, input layout, then text field, which differs from the field
   * order. bind passes the same root for both of the first two parameters.
   */
  public EditAutocompleteBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatAutoCompleteTextView autoCompleteText) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_kredivoedit_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a TextInputLayout fails with
      // ClassCastException instead of the missing-id error.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      id = R.id.txt_edit2;
      AppCompatAutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      return new EditAutocompleteBinding(inputLayout, inputLayout, autoCompleteText);
    }
    // Reached only when txt_edit2 is absent, because it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
