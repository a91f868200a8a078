package app.modules;

import android.content.Context;

import hk.d_2;

import je.m_2;
import je.z_2;

/**
 * Lifecycle callbacks of a module.
 */
public interface ModuleLifecycle {

    /**
     * Receives the transformation and base module before initialiseModule; implementations should
     * keep them for later callbacks.
     */
    void setup(@d_2 Context applicationContext, @d_2 m_2 transformation, @d_2 z_2 baseKotlinModule);

    /**
     * Initialises the module.
     */
    void initialiseModule(@d_2 Context applicationContext);

    /**
     * Called when the app is opened.
     */
    void onAppOpen(@d_2 Context applicationContext, @d_2 z_2 coreModule);

    /**
     * Called when the user logs out.
     */
    void onLogout(@d_2 Context applicationContext, @d_2 z_2 coreModule);
}
