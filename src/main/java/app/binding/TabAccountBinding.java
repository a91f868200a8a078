/*
 * Binds a tab layout with a ConstraintLayout root and a single ImageView. inflate reads the layout
 * through the app's R class and hands its root to bind, which looks up the image and returns a
 * holder with final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.R;

public final class TabAccountBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public TabAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalravia.android.R.layout.activity_tab_account, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountBinding bind(@NonNull View rootView) {
    // The id constant comes from the imported Glide R class, while the layout comes from the app's
    // R class. With only one view, the failure is thrown directly instead of through a labeled
    // block.
    int id = R.id.image;
    ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException, after the image
    // was found.
    return new TabAccountBinding((ConstraintLayout) rootView, image);
  }
}
