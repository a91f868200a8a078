/*
 * Gives typed access to the views of the dialog_qr_info layout, an image and three text views
 * under a ConstraintLayout root. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind finds every required child
 * before the constructor runs, so an instance it returns holds non-null references, and it throws
 * instead of returning a partial binding.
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

public final class DialogQrInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView txtMobile;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that
   * verifies them against a real layout.
   */
  public DialogQrInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView text2, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.text2 = text2;
    this.txtMobile = txtMobile;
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
  public static DialogQrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, so code
    // that adds it somewhere later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and adding
    // the view is left to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(com.zalravia.android.R.layout.dialog_qr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = androidx.media.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other class
      // throws ClassCastException here, after all four children were found.
      return new DialogQrInfoBinding((ConstraintLayout) rootView, image, text, text2, txtMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
