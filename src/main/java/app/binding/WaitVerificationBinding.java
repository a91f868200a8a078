/*
 * Binds a verification wait screen: a CoordinatorLayout root with a label, two linear layouts and
 * an included toolbar. bind looks up the four children in order and turns the toolbar view into a
 * ToolbarBinding through ToolbarBinding.bind. The binding is built only when all four are found.
 * The first missing ID is reported in a NullPointerException, and later children are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;

public final class WaitVerificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the ID label0.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linear0;

  @NonNull
  public final LinearLayout linear1;

  /**
   * Nested binding made from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public WaitVerificationBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout linear0, @NonNull LinearLayout linear1,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.label = label;
    this.linear0 = linear0;
    this.linear1 = linear1;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wait_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with that child's ID, so the break leaves the failing
    // one. With label0 and linear0 found and linear1 absent, the message names linear1 and the
    // toolbar is never looked up.
    missingId: {
      id = R.id.label0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linear0;
      LinearLayout linear0 = ViewBindings.findChildViewById(rootView, id);
      if (linear0 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check above, so ToolbarBinding.bind never receives null here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new WaitVerificationBinding((CoordinatorLayout) rootView, label, linear0, linear1,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
