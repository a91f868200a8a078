/*
 * Binds a splash screen: a ConstraintLayout root with two images and an included update section,
 * which is wrapped in its own FragmentUpdateBinding. inflate reads the layout and passes its root
 * to bind. bind resolves the images, then the included view, and returns a holder with final
 * fields, or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalravia.android.R;

public final class SplashBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgText;

  /**
   * Holds the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layoutSplchrome;

  @NonNull
  public final FragmentUpdateBinding linearUpdate;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgText, @NonNull ConstraintLayout layoutSplchrome,
      @NonNull FragmentUpdateBinding linearUpdate) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgText = imgText;
    this.layoutSplchrome = layoutSplchrome;
    this.linearUpdate = linearUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that a parent only lends layout params. addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because findChildViewById searches below
      // the root. The cast happens before the update lookup, so with both images present, a
      // non-ConstraintLayout root fails with ClassCastException even when linear_update is
      // missing.
      ConstraintLayout layoutSplchrome = (ConstraintLayout) rootView;

      id = R.id.linear_update;
      View linearUpdate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearUpdate == null) {
        break missingId;
      }
      // The nested bind resolves the update section's own views, and anything it throws passes
      // through uncaught.
      FragmentUpdateBinding binding_linearUpdate = FragmentUpdateBinding.bind(linearUpdate);

      return new SplashBinding((ConstraintLayout) rootView, imgLogo, imgText, layoutSplchrome,
          binding_linearUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
