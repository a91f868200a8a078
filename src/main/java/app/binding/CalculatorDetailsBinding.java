/*
 * Binds the fragment_calculator_details layout: a ConstraintLayout root holding three calculator
 * item views, a payments LinearLayout and a loading FrameLayout. inflate creates the tree and
 * passes its root to bind. bind finds each child by id and wraps each of the three item views in
 * its own CalculatorItemBinding, so callers reach the inner views of an item through a nested
 * binding. If a required child is absent, bind throws an error naming the first missing id. The
 * finished object is immutable and tied to that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class CalculatorDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the view with id linear_calculator_1. Callers reach that item's inner
   * views through it rather than searching rootView.
   */
  @NonNull
  public final CalculatorItemBinding linearCalculator1;

  @NonNull
  public final CalculatorItemBinding linearCalculator2;

  @NonNull
  public final CalculatorItemBinding linearCalculator3;

  @NonNull
  public final LinearLayout llPayments;

  @NonNull
  public final FrameLayout loading;

  /**
   * bind creates instances only after every id has been found; calling this constructor directly
   * skips those checks.
   */
  public CalculatorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculatorItemBinding linearCalculator1,
      @NonNull CalculatorItemBinding linearCalculator2,
      @NonNull CalculatorItemBinding linearCalculator3, @NonNull LinearLayout llPayments,
      @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.linearCalculator1 = linearCalculator1;
    this.linearCalculator2 = linearCalculator2;
    this.linearCalculator3 = linearCalculator3;
    this.llPayments = llPayments;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_calculator_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.linear_calculator_1;
      View linearCalculator1 = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator1 == null) {
        break missingId;
      }
      // The wrap happens right after the lookup, so anything thrown by CalculatorItemBinding.bind
      // escapes before the remaining ids are checked and bypasses the missing-id report below.
      CalculatorItemBinding binding_linearCalculator1 = CalculatorItemBinding.bind(linearCalculator1);

      id = R.id.linear_calculator_2;
      View linearCalculator2 = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator2 == null) {
        break missingId;
      }
      CalculatorItemBinding binding_linearCalculator2 = CalculatorItemBinding.bind(linearCalculator2);

      id = R.id.linear_calculator_3;
      View linearCalculator3 = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator3 == null) {
        break missingId;
      }
      CalculatorItemBinding binding_linearCalculator3 = CalculatorItemBinding.bind(linearCalculator3);

      id = R.id.ll_payments;
      LinearLayout llPayments = ViewBindings.findChildViewById(rootView, id);
      if (llPayments == null) {
        break missingId;
      }

      id = R.id.loading;
      // The variable type fixes the generic return type of findChildViewById, so a view of another
      // class at this id fails with ClassCastException rather than the missing-id error.
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout. Any other root
      // type raises ClassCastException here, after all lookups have succeeded.
      return new CalculatorDetailsBinding((ConstraintLayout) rootView, binding_linearCalculator1,
          binding_linearCalculator2, binding_linearCalculator3, llPayments, loading);
    }
    // Converts the failing int id to its resource name for the message, then throws a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
