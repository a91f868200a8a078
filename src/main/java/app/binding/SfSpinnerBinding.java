/*
 * Binds the view_kredivo_sf_spinner layout: a ConstraintLayout root with two images and two text
 * fields. inflate builds the tree and passes its root to bind. bind resolves the four children in
 * order and throws on the first id it cannot find. The imported R is the image loading library's R
 * class, so unqualified R ids resolve there, while the layout and the other ids are qualified with
 * the app's R.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.R;

public final class SfSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under an id taken from the imported library R class, not the app's R.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCtg;

  @NonNull
  public final TextView txtSpinner1;

  @NonNull
  public final TextView txtSpinner2;

  public SfSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivCtg, @NonNull TextView txtSpinner1, @NonNull TextView txtSpinner2) {
    this.rootView = rootView;
    this.image = image;
    this.ivCtg = ivCtg;
    this.txtSpinner1 = txtSpinner1;
    this.txtSpinner2 = txtSpinner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivo_sf_spinner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child.
    missingId: {
      // The unqualified R here is the library R class imported above; the three ids that follow
      // are written with the app's fully qualified R.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.iv_ctg;
      ImageView ivCtg = ViewBindings.findChildViewById(rootView, id);
      if (ivCtg == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_spinner1;
      TextView txtSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinner1 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_spinner2;
      TextView txtSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinner2 == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout at the top of the layout; another root type
      // throws ClassCastException once all four lookups succeed.
      return new SfSpinnerBinding((ConstraintLayout) rootView, image, ivCtg, txtSpinner1,
          txtSpinner2);
    }
    // Converts the failing id to its resource name and throws a NullPointerException, so a partly
    // bound spinner view is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
