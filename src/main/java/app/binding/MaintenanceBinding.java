/*
 * Binds a maintenance screen layout: a ConstraintLayout root holding an app bar, a
 * CenteredToolbar, and title and message text views. inflate reads the layout and passes its root
 * to bind. bind resolves the four children by id, in order, and returns a holder with final
 * fields. A missing child stops the lookups and raises an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalravia.android.R;
import com.zalravia.android.view.CenteredToolbar;

public final class MaintenanceBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout linearHeader;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  public MaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout linearHeader, @NonNull CenteredToolbar toolbar,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linearHeader = linearHeader;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent provide layout params. Attaching happens only
    // through addView, so passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.linear_header;
      AppBarLayout linearHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the declared CenteredToolbar type decides the expected
      // class. A view of another class under this id fails with ClassCastException at this
      // assignment, not with the missing-view error.
      CenteredToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MaintenanceBinding((ConstraintLayout) rootView, linearHeader, toolbar, txtMessage,
          txtTitle);
    }
    // After the break, id still holds the constant of the lookup that failed. For example, if
    // txt_message is absent, txt_title is never tried and the message names txt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
