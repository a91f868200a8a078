/*
 * Binds one choice row, view_spinner_dialog_item: bind() finds the check image and the label by ID
 * and casts the root to FrameLayout for rootFrame. rootView and rootFrame end up as the same
 * object, and getRoot() returns it typed as FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the views of one pop-up choice (view_spinner_dialog_item): the label and the check mark.
 * The root is rootFrame.
 */
public final class ViewSpinnerDialogItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView text;

  public ViewSpinnerDialogItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout rootFrame, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.rootFrame = rootFrame;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the row comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, image before text. A break exits with id naming the
    // first view missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException before text is even searched.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewSpinnerDialogItemBinding((FrameLayout) rootView, image, rootFrame, text);
    }
    // The missing ID is resolved to its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
