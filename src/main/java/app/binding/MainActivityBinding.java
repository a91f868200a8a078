/*
 * Binds the main screen's coordinator layout, which holds an app bar, a floating add button, a
 * content frame, tabs and an included toolbar. inflate reads the layout and hands its root to
 * bind. bind looks up each child by id in a fixed order and returns a holder with final fields, or
 * throws an exception naming the first id it could not find. The toolbar is wrapped in its own
 * ToolbarBinding, so its inner views are resolved during the same call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalravia.android.R;

public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAddRentee;

  @NonNull
  public final FrameLayout linearMain;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarBinding toolbar;

  public MainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabAddRentee,
      @NonNull FrameLayout linearMain, @NonNull TabLayout tabs,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAddRentee = fabAddRentee;
    this.linearMain = linearMain;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a parent can supply layout params without receiving the view.
    // Adding is left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // When several views are absent, only the first in this order is reported, because id is
    // overwritten just before each lookup. For example, with both tabs and toolbar gone, the
    // message names tabs.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_add_rentee;
      FloatingActionButton fabAddRentee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fabAddRentee == null) {
        break missingId;
      }

      id = R.id.linear_main;
      FrameLayout linearMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is bound immediately, so a problem inside it surfaces as whatever
      // ToolbarBinding.bind throws, uncaught here, rather than through the missingId path below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a CoordinatorLayout root, and it runs only after every lookup has
      // succeeded. A root of another type therefore fails with ClassCastException rather than with
      // the missing-view message.
      return new MainActivityBinding((CoordinatorLayout) rootView, appBarLayout, fabAddRentee,
          linearMain, tabs, binding_toolbar);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
