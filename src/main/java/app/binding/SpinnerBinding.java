/*
 * Binds a spinner-style row layout: an image, a view and two text views inside a ConstraintLayout
 * root. inflate reads the layout through the app's R class and passes its root to bind. bind
 * resolves the four children by id in order. It returns a holder with final fields, or throws an
 * exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.R;

public final class SpinnerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so a view of any class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View linear1;

  @NonNull
  public final TextView txtSpinner1;

  @NonNull
  public final TextView txtSpinner2;

  public SpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View linear1, @NonNull TextView txtSpinner1, @NonNull TextView txtSpinner2) {
    this.rootView = rootView;
    this.image = image;
    this.linear1 = linear1;
    this.txtSpinner1 = txtSpinner1;
    this.txtSpinner2 = txtSpinner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's fully qualified R class, because the R imported in
    // this file is Glide's.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivospinner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The image id constant comes from the imported Glide R class, and the remaining ids from
      // the app's R class. Each lookup uses whatever integer its constant holds.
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

      return new SpinnerBinding((ConstraintLayout) rootView, image, linear1, txtSpinner1,
          txtSpinner2);
    }
    // id holds the constant of the failed lookup. For example, if image is found but linear1 is
    // not, the message names linear1 and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
