package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.R;

/**
 * Holds the account tab layout, whose only required child is a single image.
 */
public final class TabAccountBinding implements androidx.viewbinding.ViewBinding {
  @g.o0_2
  public final ConstraintLayout rootView;

  @g.o0_2
  public final ImageView image;

  public TabAccountBinding(@g.o0_2 ConstraintLayout rootView, @g.o0_2 ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @g.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static TabAccountBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static TabAccountBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalravia.android.R.layout.activity_tab_account, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static TabAccountBinding bind(@g.o0_2 View rootView) {
    // The id comes from the imported Glide R class; the layout itself comes from the app's R
    // class.
    int id = R.id.image;
    ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    // Absence of the image throws at once with the id's resource name.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabAccountBinding((ConstraintLayout) rootView, image);
  }
}
