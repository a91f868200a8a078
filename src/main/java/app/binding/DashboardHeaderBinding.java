/*
 * Binds the fragment_dashboard_header layout: a ConstraintLayout root with two buttons, an image,
 * the plain views line1 to line3, three containers, a shimmer view and four text fields. inflate
 * builds the tree and passes the root to bind. bind resolves the fourteen children in a fixed
 * order and throws on the first one that is missing. Several field names differ from the ids they
 * come from, for example content from linearLayout and progress from progressBar, so bind is the
 * place to check which view a field refers to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalravia.android.R;

public final class DashboardHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnDetails;

  /**
   * Found under the id linearLayout; no id named content is involved.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * Found under the id imageViewDashboardHeader.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llNone;

  /**
   * Despite the ll prefix, this is a ConstraintLayout found under the id linearSummary. The
   * variable type in bind drives the cast, so a view of another class at that id fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSummary;

  /**
   * Found under the id progressBar, but typed as the shimmer library's frame layout rather than a
   * ProgressBar.
   */
  @NonNull
  public final ShimmerFrameLayout progress;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtSuccess;

  /**
   * The parameters put image before the line views and content after line3, unlike the field
   * order. Callers must follow the parameter order, because the many same-typed View, LinearLayout
   * and TextView arguments would compile even if swapped.
   */
  public DashboardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChange,
      @NonNull Button btnDetails, @NonNull ImageView image,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout content,
      @NonNull LinearLayout llNone, @NonNull ConstraintLayout llSummary,
      @NonNull ShimmerFrameLayout progress, @NonNull TextView txtBalance,
      @NonNull TextView txtLabel, @NonNull TextView txtLabel2, @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnDetails = btnDetails;
    this.content = content;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llNone = llNone;
    this.llSummary = llSummary;
    this.progress = progress;
    this.txtBalance = txtBalance;
    this.txtLabel = txtLabel;
    this.txtLabel2 = txtLabel2;
    this.txtSuccess = txtSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first of the fourteen views that
    // was absent.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.imageViewDashboardHeader;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // line1 and line3 take their ids from the media library's R class, while line2 uses the
      // app's R class, so these three lookups span two resource packages.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = androidx.media.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linear_none;
      LinearLayout llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.linearSummary;
      ConstraintLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ShimmerFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_label2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: image comes before line1 and
      // content comes after line3.
      return new DashboardHeaderBinding((ConstraintLayout) rootView, btnChange, btnDetails,
          image, line1, line2, line3, content, llNone, llSummary, progress, txtBalance, txtLabel,
          txtLabel2, txtSuccess);
    }
    // Converts the failing id to its resource name and throws a NullPointerException, so no partly
    // bound header is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
