/*
 * Posts from the main thread run synchronously; posts from other threads are queued on the main
 * Looper, so post returns before delivery.
 */
package app.state;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class MainThreadEventBus extends EventBus {

    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Events posted off the main thread are delivered on the main thread.
    @Override
    public void post(@NotNull Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Threads without a Looper get null here, so they take the queued path.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            super.post(event);
        } else {
            this.mainHandler.post(() -> super.post(event));
        }
    }
}
