/*
 * Binds the message dialog: inflate() builds dialog_alert and always passes through bind(), which
 * finds the title, the message and both buttons by ID and wraps them with the ConstraintLayout
 * root. Only the three-argument inflate exists here, so callers must state the parent and whether
 * to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the message dialog's views: title, message and its two buttons.
 */
public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnCancel;

  public DialogAlertBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView txtTitle,
      @NonNull TextView txtMessage, @NonNull TextView btnOk, @NonNull TextView btnCancel) {
    this.rootLayout = rootLayout;
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a given parent only shapes the layout params. With
    // attachToParent true it is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving the block by break keeps the ID of the first
    // missing view for the error below.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all four children were found.
      return new DialogAlertBinding((ConstraintLayout) rootView, txtTitle, txtMessage, btnOk,
          btnCancel);
    }
    // The ID is turned into its resource name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
