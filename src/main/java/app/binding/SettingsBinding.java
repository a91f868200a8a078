/*
 * Binds a settings layout whose root view is itself the ListView, so no child lookup is needed.
 * inflate builds the layout and hands the root to bind, which casts it and stores the same object
 * in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravia.android.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView listView;

  public SettingsBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public ListView getRootList() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. addView attaches it only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails at once with the message rootView. A root of any type other than ListView
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // The root view itself is the list
      ListView listView = (ListView) rootView;

      // Both constructor arguments are the same object, so getRootList, getRoot and the listView
      // field all reach one list.
      return new SettingsBinding(listView, listView);
  }
}
