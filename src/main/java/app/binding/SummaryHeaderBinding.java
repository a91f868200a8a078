/*
 * Binds the summary list header, fragment_summary_header: inflate() builds it and passes the root
 * to bind(), which looks up balance_text, linear_none, progress_bar and success_text in that
 * order. The shape is identical to the summary detail header binding, and only the inflated layout
 * differs. The two layout files must therefore share these IDs and view types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the views of fragment_summary_header: the two counters, the loading progress bar and the empty-state
 * layout. The root is a LinearLayout.
 */
public final class SummaryHeaderBinding implements ViewBinding {
  /**
   * Returned by both getRootLayout(), typed as LinearLayout, and getRoot(), typed as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final LinearLayout linearNone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView successText;

  public SummaryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull LinearLayout linearNone, @NonNull ProgressBar progressBar,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.linearNone = linearNone;
    this.progressBar = progressBar;
    this.successText = successText;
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
  public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header comes back detached, and its root's layout_ attributes give no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the header is added to the list by the caller.
    View root = inflater.inflate(R.layout.fragment_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, which is how the code after this block knows which
    // view was missing.
    missingId: {
      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.linear_none;
      LinearLayout linearNone = ViewBindings.findChildViewById(rootView, id);
      if (linearNone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, but only after
      // every child lookup has succeeded.
      return new SummaryHeaderBinding((LinearLayout) rootView, balanceText, linearNone, progressBar,
          successText);
    }
    // Builds the message from the resource name, so a layout lacking success_text gives a name
    // ending in id/success_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
