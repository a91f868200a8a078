package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.request.AppRequestManager;

/**
 * The app's module in the form Glide's annotation processor gives it, which Glide looks up by this
 * name at its first use: every request manager it hands out is an AppRequestManager. No other
 * modules are excluded, and no modules are read from the manifest.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  /**
   * context is not used; Glide creates the module with a Context, so the constructor takes one.
   */
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Every manager Glide builds for a scope comes from this factory, and GlideApp's casts depend
    // on that.
    return AppRequestManager::new;
  }
}
