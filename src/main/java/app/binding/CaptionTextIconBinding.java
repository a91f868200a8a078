/*
 * Gives typed access to a captioned layout that adds an image: a ConstraintLayout root with an
 * image view, two plain views and two text views. inflate builds the layout and passes its root to
 * bind, and bind can also be called on any already inflated root with the same children. All five
 * children must be found before the constructor is called, so every field of a returned instance
 * is set. The IDs are read from three different generated R classes, and each must match an ID
 * used in the inflated layout.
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

public final class CaptionTextIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView secondEditText;

  public CaptionTextIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View line1, @NonNull View line2, @NonNull TextView captionText,
      @NonNull TextView secondEditText) {
    this.rootView = rootView;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.captionText = captionText;
    this.secondEditText = secondEditText;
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

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static CaptionTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is then added with
    // addView. A null parent combined with true throws at that call.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivotext_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionTextIconBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. If image, line1 and line2 are present but txt_caption is
    // absent, the message names txt_caption. Checking stops at the first gap, so later missing
    // views go unreported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_edit2;
      TextView secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CaptionTextIconBinding((ConstraintLayout) rootView, image, line1, line2,
          captionText, secondEditText);
    }
    // Builds the message from the resource name of the failing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
