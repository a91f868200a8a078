package app.request;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point for image loads. Each method hands out the app's request manager for the given
 * scope, the one GeneratedAppGlideModuleImpl has Glide build.
 */
public final class GlideApp {
  /**
   * This class has only static entry points and is never instantiated.
   */
  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    // This is Glide's single instance, built on first use with the app's module.
    return Glide.get(context);
  }

  @NonNull
  public static AppRequestManager with(@NonNull Context context) {
    // These casts hold only while GeneratedAppGlideModuleImpl's factory builds every manager; any
    // other factory makes them throw ClassCastException.
    return (AppRequestManager) Glide.with(context);
  }

  @NonNull
  public static AppRequestManager with(@NonNull Activity activity) {
    return (AppRequestManager) Glide.with(activity);
  }

  @NonNull
  public static AppRequestManager with(@NonNull FragmentActivity activity) {
    return (AppRequestManager) Glide.with(activity);
  }

  @NonNull
  public static AppRequestManager with(@NonNull Fragment fragment) {
    return (AppRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static AppRequestManager with(@NonNull View view) {
    return (AppRequestManager) Glide.with(view);
  }
}
