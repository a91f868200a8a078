/*
 * Wraps the toolbar layout, whose root is itself a centered toolbar holding one page number text
 * view. inflate creates the root and calls bind; bind takes the toolbar straight from the root and
 * looks up only the page number by id, building the binding once that child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;
import com.zalravia.android.view.CenteredToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final CenteredToolbar rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final TextView pageNumberText;

  public ToolbarBinding(@NonNull CenteredToolbar rootView, @NonNull CenteredToolbar toolbar,
      @NonNull TextView pageNumberText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageNumberText = pageNumberText;
  }

  @NonNull
  public CenteredToolbar getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root itself is the toolbar; only the page number child has to be found.
    CenteredToolbar toolbar = (CenteredToolbar) rootView;

    // The cast above runs before any id check, so a root that is not a CenteredToolbar fails with
    // ClassCastException rather than the missing-view exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and not the root itself, which
      // is why the toolbar comes from the cast instead of from a lookup by id.
      id = R.id.txt_page_number;
      TextView pageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberText == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, toolbar, pageNumberText);
    }
    // id can only be txt_page_number here, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
