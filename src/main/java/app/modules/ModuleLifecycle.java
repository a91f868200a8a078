package app.modules;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import je.BaseModule;
import je.ModuleTransformation;

/**
 * Lifecycle callbacks of a module.
 */
public interface ModuleLifecycle {

    /**
     * Receives the transformation and base module before initialiseModule; implementations should
     * keep them for later callbacks.
     */
    void setup(@NotNull Context applicationContext, @NotNull ModuleTransformation transformation, @NotNull BaseModule baseKotlinModule);

    /**
     * Initialises the module.
     */
    void initialiseModule(@NotNull Context applicationContext);

    /**
     * Called when the app is opened.
     */
    void onAppOpen(@NotNull Context applicationContext, @NotNull BaseModule coreModule);

    /**
     * Called when the user logs out.
     */
    void onLogout(@NotNull Context applicationContext, @NotNull BaseModule coreModule);
}
