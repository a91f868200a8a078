package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalravia.android.R;

/**
 * Holds the notifications layout: a list and the view shown alongside it, both required.
 */
public final class NotificationsBinding implements androidx.viewbinding.ViewBinding {
  @g.o0_2
  public final FrameLayout rootView;

  @g.o0_2
  public final LinearLayout linearNone;

  @g.o0_2
  public final ListView list;

  public NotificationsBinding(@g.o0_2 FrameLayout rootView,
      @g.o0_2 LinearLayout linearNone, @g.o0_2 ListView list) {
    this.rootView = rootView;
    this.linearNone = linearNone;
    this.list = list;
  }

  @Override
  @g.o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static NotificationsBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static NotificationsBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static NotificationsBinding bind(@g.o0_2 View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first absent view and report only that id.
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new NotificationsBinding((FrameLayout) rootView, linearNone, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
