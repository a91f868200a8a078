/*
 * Binds a layout whose root is a single ProgressBar, with no children to look up. inflate creates
 * it, attaches it to the parent only on request, and passes it to bind, which casts the root and
 * wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalravia.android.R;

public final class WaitProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public WaitProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ProgressBar getRootProgress() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the progress bar is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_samsung_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a ProgressBar throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      ProgressBar progressBar = (ProgressBar) rootView;

      return new WaitProgressBinding(progressBar);
  }
}
