/*
 * Gives typed access to the fragment_transaction_success layout, a ConstraintLayout root with a
 * close image, a details button, a toolbar frame and an amount text. The inflate overloads create
 * the root and pass it to bind, which looks up the four children in sequence and constructs the
 * binding only after all of them are found. An instance returned by bind therefore never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class FragmentTransactionSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from btn_close but typed as an ImageView, so the view with that id must be an ImageView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button detailsButton;

  /**
   * The toolbar is taken as a FrameLayout, so the view with id toolbar must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView amountText;

  public FragmentTransactionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull Button detailsButton, @NonNull FrameLayout toolbar,
      @NonNull TextView amountText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.detailsButton = detailsButton;
    this.toolbar = toolbar;
    this.amountText = amountText;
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
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // attaching happens next, only if requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new FragmentTransactionSuccessBinding((ConstraintLayout) rootView, closeImage,
          detailsButton, toolbar, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
