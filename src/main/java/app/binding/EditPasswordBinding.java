package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalravia.android.R;

/**
 * Binding whose root is itself the text input layout, so rootView and layoutEdit are the same
 * object.
 */
public final class EditPasswordBinding implements androidx.viewbinding.ViewBinding {
  @g.o0_2
  public final TextInputLayout rootView;

  @g.o0_2
  public final TextInputLayout layoutEdit;

  @g.o0_2
  public final TextInputEditText txtEdit2;

  public EditPasswordBinding(@g.o0_2 TextInputLayout rootView,
      @g.o0_2 TextInputLayout layoutEdit, @g.o0_2 TextInputEditText txtEdit2) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.txtEdit2 = txtEdit2;
  }

  @Override
  @g.o0_2
  public TextInputLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static EditPasswordBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static EditPasswordBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kredivoeditpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static EditPasswordBinding bind(@g.o0_2 View rootView) {
    // No lookup is needed here; the root view is cast directly and a different root type fails
    // with ClassCastException.
    TextInputLayout layoutEdit = (TextInputLayout) rootView;

    int id = R.id.txt_edit2;
    TextInputEditText txtEdit2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // The only child lookup; its absence throws at once with the resource name of the id.
    if (txtEdit2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EditPasswordBinding((TextInputLayout) rootView, layoutEdit, txtEdit2);
  }
}
