/*
 * Binds one summary list row: inflate() builds fragment_summary_item, and bind() finds the amount
 * and date text views and keeps them with the ConstraintLayout root. bind() also works on a view
 * that is already inflated, so a row view can be bound again without inflating it anew.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

/**
 * Holds the views of one day in the summary list (fragment_summary_item): the date and the day's
 * total.
 */
public final class SummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  public SummaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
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
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row root's layout_ attributes without layout params, and the row is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // List rows are inflated detached; the adapter returns them to the list.
    View root = inflater.inflate(R.layout.fragment_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount_text, then date_text. id holds the one being tried, so a break reports
    // it.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SummaryItemBinding((ConstraintLayout) rootView, amountText, dateText);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
