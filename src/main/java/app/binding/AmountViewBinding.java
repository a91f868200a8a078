/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with two
 * plain views, two text labels and one editable text field. inflate turns the layout resource into
 * a view tree and hands the root to bind. bind looks up each required child by id and either
 * builds the binding or throws an error naming the first id it could not find. All fields are
 * final and set once in the constructor, so a binding stays tied to the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmountViewBinding implements ViewBinding {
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

  public AmountViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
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
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the addView below, so when attachToParent is true the parent must be non-null or addView
    // fails.
    View root = inflater.inflate(com.zalravia.android.R.layout.view_kredivoamount, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labeled block
    // leaves id set to the first missing view. For example, if line1 was found but line2 is
    // absent, id holds the line2 resource id.
    missingId: {
      // This id comes from the media library's R class imported above, while the other ids are
      // qualified with the app's own R class.
      id = R.id.line1;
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
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = com.zalravia.android.R.id.txt_edit2;
      EditText txtEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit2 == null) {
        break missingId;
      }

      return new AmountViewBinding((ConstraintLayout) rootView, line1, line2, txtCaption,
          txtCountry, txtEdit2);
    }
    // Turns the int id into its resource name so the message is readable. A NullPointerException
    // is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
