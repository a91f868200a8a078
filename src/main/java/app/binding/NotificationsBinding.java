/*
 * Binds a notifications screen: a FrameLayout root holding a ListView and a separate LinearLayout.
 * inflate reads the layout, then bind looks up linearNone before list. bind returns a holder with
 * final fields, or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalravia.android.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NotificationsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNone;

  @NonNull
  public final ListView list;

  public NotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearNone, @NonNull ListView list) {
    this.rootView = rootView;
    this.linearNone = linearNone;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and any parent only supplies layout params. addView attaches
    // it on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.linear_none;
      LinearLayout linearNone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearNone == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of a type other than
      // FrameLayout therefore fails with ClassCastException, not with the missing-view message.
      return new NotificationsBinding((FrameLayout) rootView, linearNone, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
