/*
 * Binds a notification tab layout: a ConstraintLayout root with a notification icon and an image
 * view. bind finds icon_notif first, then the image, and builds the binding only when both exist.
 * The first absent one is named in the NullPointerException. The two IDs are read from different
 * generated R classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class TabNotifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNotif;

  @NonNull
  public final ImageView image;

  public TabNotifBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconNotif,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.iconNotif = iconNotif;
    this.image = image;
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
  public static TabNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, addView attaches the root, and a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_tab_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNotifBinding bind(@NonNull View rootView) {
    int id;
    // With icon_notif present and the image absent, id holds the image ID at the break, so that is
    // the name reported.
    missingId: {
      id = R.id.icon_notif;
      ImageView iconNotif = ViewBindings.findChildViewById(rootView, id);
      if (iconNotif == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TabNotifBinding((ConstraintLayout) rootView, iconNotif, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
