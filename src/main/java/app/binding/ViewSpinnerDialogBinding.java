/*
 * Binds the choice pop-up, view_spinner_dialog: inflate() builds it, and bind() finds the list and
 * the title by ID and keeps them with the LinearLayout root, which both getRootLayout() and
 * getRoot() return. A layout lacking either child fails in bind() with the missing view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the views of view_spinner_dialog: the title and the list of choices.
 */
public final class ViewSpinnerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView txtTitle;

  public ViewSpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached, and its layout_ attributes give no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups, list first, so a break keeps the ID of the first
    // one not found.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new ViewSpinnerDialogBinding((LinearLayout) rootView, list, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
