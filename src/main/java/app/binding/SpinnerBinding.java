package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.R;

/**
 * Binding for the spinner layout; ids come from both the Glide R class and the app's R class.
 */
public final class SpinnerBinding implements androidx.viewbinding.ViewBinding {
  @g.o0_2
  public final ConstraintLayout rootView;

  @g.o0_2
  public final ImageView image;

  @g.o0_2
  public final View linear1;

  @g.o0_2
  public final TextView txtSpinner1;

  @g.o0_2
  public final TextView txtSpinner2;

  public SpinnerBinding(@g.o0_2 ConstraintLayout rootView, @g.o0_2 ImageView image,
      @g.o0_2 View linear1, @g.o0_2 TextView txtSpinner1, @g.o0_2 TextView txtSpinner2) {
    this.rootView = rootView;
    this.image = image;
    this.linear1 = linear1;
    this.txtSpinner1 = txtSpinner1;
    this.txtSpinner2 = txtSpinner2;
  }

  @Override
  @g.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static SpinnerBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static SpinnerBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // The app's R is named in full because the imported R belongs to a library.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivospinner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static SpinnerBinding bind(@g.o0_2 View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first missing view, so only one id is ever reported.
    missingId: {
      // The image id comes from the imported Glide R class, while the remaining ids use the app's
      // R class.
      id = R.id.image;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.linear1;
      View linear1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_spinner1;
      TextView txtSpinner1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSpinner1 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_spinner2;
      TextView txtSpinner2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtSpinner2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SpinnerBinding((ConstraintLayout) rootView, image, linear1, txtSpinner1,
          txtSpinner2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
