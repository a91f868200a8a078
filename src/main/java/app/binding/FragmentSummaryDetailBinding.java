package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravia.android.R;

/**
 * The fragment_summary_detail layout is a bare ListView, so rootView and list are the same object.
 */
public final class FragmentSummaryDetailBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView list;

  public FragmentSummaryDetailBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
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
  public static FragmentSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryDetailBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" rather than inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the list; a root that is not a ListView fails at this cast.
    ListView list = (ListView) rootView;

    // There is no child lookup, so the missing-id error cannot occur. The cast above is the only
    // failure point.
    return new FragmentSummaryDetailBinding(list, list);
  }
}
