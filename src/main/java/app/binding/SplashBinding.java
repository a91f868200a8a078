package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalravia.android.R;

/**
 * Holds the splash layout views, including a nested binding for the update section.
 */
public final class SplashBinding implements androidx.viewbinding.ViewBinding {
  @g.o0_2
  public final ConstraintLayout rootView;

  @g.o0_2
  public final ImageView imgLogo;

  @g.o0_2
  public final ImageView imgText;

  @g.o0_2
  public final ConstraintLayout layoutSplchrome;

  @g.o0_2
  public final FragmentUpdateBinding linearUpdate;

  public SplashBinding(@g.o0_2 ConstraintLayout rootView, @g.o0_2 ImageView imgLogo,
      @g.o0_2 ImageView imgText, @g.o0_2 ConstraintLayout layoutSplchrome,
      @g.o0_2 FragmentUpdateBinding linearUpdate) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgText = imgText;
    this.layoutSplchrome = layoutSplchrome;
    this.linearUpdate = linearUpdate;
  }

  @Override
  @g.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static SplashBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static SplashBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static SplashBinding bind(@g.o0_2 View rootView) {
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

      // Reuses the root as this field, so layoutSplchrome and rootView refer to the same view.
      ConstraintLayout layoutSplchrome = (ConstraintLayout) rootView;

      id = R.id.linear_update;
      View linearUpdate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearUpdate == null) {
        break missingId;
      }
      // The update section is an included layout and is bound through its own binding class.
      FragmentUpdateBinding binding_linearUpdate = FragmentUpdateBinding.bind(linearUpdate);

      return new SplashBinding((ConstraintLayout) rootView, imgLogo, imgText, layoutSplchrome,
          binding_linearUpdate);
    }
    // Reports the first missing view in lookup order; an earlier absence hides any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
