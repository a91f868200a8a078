/*
 * Gives typed access to the fragment_update layout, a ConstraintLayout root with cancel and update
 * actions, a logo image and a new-version description text. Both inflate overloads end in bind,
 * and bind finds the four children in sequence before constructing the binding. An instance bind
 * returns therefore holds four non-null views.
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

import com.zalravia.android.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both actions, btn_cancel and btn_update, are typed as TextView, so any TextView subclass, a
   * Button included, satisfies the lookup.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView newVersionDescText;

  /**
   * cancelButton, updateButton and newVersionDescText share the TextView type, so passing them in
   * the wrong order still compiles but swaps the views.
   */
  public FragmentUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView updateButton, @NonNull ImageView logoImage,
      @NonNull TextView newVersionDescText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.logoImage = logoImage;
    this.newVersionDescText = newVersionDescText;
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
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is added to it below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.txt_new_version_desc;
      TextView newVersionDescText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionDescText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException
      // after all lookups succeed.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, cancelButton, updateButton,
          logoImage, newVersionDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
