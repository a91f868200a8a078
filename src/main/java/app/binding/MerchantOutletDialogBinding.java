/*
 * Wraps the views of the merchant outlet dialog layout so callers reach its close button, list,
 * toolbar and title through typed final fields instead of repeated lookups. Callers either inflate
 * the layout here or pass an already inflated root to bind. Both paths end in bind, which finds
 * every required child and fails fast if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravia.android.R;
import com.zalravia.android.view.CenteredToolbar;

public final class MerchantOutletDialogBinding implements ViewBinding {

  /**
   * Root of the inflated layout. getRoot and getRootLayout both return this same object, typed
   * differently.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ListView list;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public MerchantOutletDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ListView list, @NonNull CenteredToolbar toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.list = list;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantOutletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantOutletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind sees the root before it is added. Here
    // parent only supplies layout params, and a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_merchant_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantOutletDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MerchantOutletDialogBinding((LinearLayout) rootView, btnClose, list, toolbar,
          txtTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. Checks run in field
    // order, so if list and toolbar are both missing, only list is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
