/*
 * Binds a mobile-number entry layout: two line views, caption and country text views, and an
 * EditText inside a ConstraintLayout root. inflate reads the layout and passes its root to bind.
 * bind resolves each child by id in order and returns a holder with final fields, or throws with
 * the first id it could not find. Every child must be present for a binding to be built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

public final class MobileBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final EditText txtEdit2;

  public MobileBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView txtCaption, @NonNull TextView txtCountry,
      @NonNull EditText txtEdit2) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.txtCaption = txtCaption;
    this.txtCountry = txtCountry;
    this.txtEdit2 = txtEdit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the app's own fully qualified R class, because the imported R
    // class in this file is the androidx.media one.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivomobile, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This one id constant is read from the imported androidx.media R class, while every later
      // id comes from the app's R class. The lookup simply uses whatever integer that constant
      // holds.
      id = R.id.line1;
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.line2;
      View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_caption;
      TextView txtCaption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_country;
      TextView txtCountry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_edit2;
      EditText txtEdit2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtEdit2 == null) {
        break missingId;
      }

      return new MobileBinding((ConstraintLayout) rootView, line1, line2, txtCaption, txtCountry,
          txtEdit2);
    }
    // id holds the constant whose lookup failed. Its name is resolved at run time from that
    // integer through the view's resources, whichever R class supplied the constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
