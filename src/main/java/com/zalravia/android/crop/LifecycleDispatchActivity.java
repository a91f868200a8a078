/*
 * Lets other objects observe this activity's create, start, stop and destroy events. Listeners
 * register through addListener into one shared list, and each lifecycle override forwards its
 * event to every listener in registration order. It does so after the superclass call returns.
 */
package com.zalravia.android.crop;

import android.os.Bundle;

import com.zalravia.android.activity.DefaultActivity;

import java.util.ArrayList;

/**
 * An activity which allows listeners to attach and detach themselves to different lifecycle
 * events.
 */
public abstract class LifecycleDispatchActivity extends DefaultActivity {

    /**
     * Kept in registration order with no duplicates as long as callers go through addListener;
     * being public, it can also be changed directly.
     */
    public final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

    /**
     * @param listener the listener to add to the activity's lifecycle events.
     */
    public void addListener(LifecycleListener listener) {
        // contains compares with equals, so adding an equal listener again is ignored and it is
        // notified once per event.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    /**
     * @param listener the listener to remove from the activity's lifecycle events.
     */
    public void removeListener(LifecycleListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    public interface LifecycleListener {
        void onActivityStarted(LifecycleDispatchActivity activity);

        void onActivityCreated(LifecycleDispatchActivity activity);

        void onActivityStopped(LifecycleDispatchActivity activity);

        void onActivityDestroyed(LifecycleDispatchActivity activity);
    }

    /**
     * Gives every callback an empty body, so a listener can extend it and override only the events
     * it needs.
     */
    public static class LifecycleListenerAdapter implements LifecycleListener {

        @Override
        public void onActivityStarted(LifecycleDispatchActivity activity) {
        }

        @Override
        public void onActivityCreated(LifecycleDispatchActivity activity) {
        }

        @Override
        public void onActivityStopped(LifecycleDispatchActivity activity) {
        }

        @Override
        public void onActivityDestroyed(LifecycleDispatchActivity activity) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only listeners registered before this loop runs are told; one added by a subclass after
        // super.onCreate returns misses the created event.
        for (LifecycleListener listener : listeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : listeners) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleListener listener : listeners) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleListener listener : listeners) {
            listener.onActivityStopped(this);
        }
    }
}
