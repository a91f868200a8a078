/*
 * Binds the fragment_dashboard_item layout: a LinearLayout root wrapping a ConstraintLayout
 * container and five text fields for title, amount, date, time and status. inflate builds the tree
 * and passes the root to bind. bind resolves all six children by id, or throws an error naming the
 * first one that is absent. Each instance is immutable and tied to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class DashboardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner ConstraintLayout found by id linear_item. It is a separate view from the LinearLayout
   * rootView.
   */
  @NonNull
  public final ConstraintLayout linearItem;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * bind creates instances only after every id has been found; calling this constructor directly
   * skips those checks.
   */
  public DashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout linearItem, @NonNull TextView txtAmount,
      @NonNull TextView txtDate, @NonNull TextView txtStatus, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.linearItem = linearItem;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order from linear_item to txt_title, and id holds whichever one
    // failed first when the block is left by a break.
    missingId: {
      id = R.id.linear_item;
      ConstraintLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException after all lookups succeed.
      return new DashboardItemBinding((LinearLayout) rootView, linearItem, txtAmount, txtDate,
          txtStatus, txtTime, txtTitle);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
