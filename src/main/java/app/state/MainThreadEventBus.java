package app.state;

import android.os.Handler;
import android.os.Looper;

import bi.l0_2;

import gg.b_2;

public final class MainThreadEventBus extends b_2 {

    @hk.d_2
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Events posted off the main thread are delivered on the main thread.
    @Override
    public void i(@hk.d_2 Object event) {
        l0_2.p(event, "event");
        // Compares loopers so a caller already on the main thread delivers synchronously, keeping
        // event order.
        if (l0_2.g(Looper.myLooper(), Looper.getMainLooper())) {
            super.i(event);
        } else {
            // Delivery happens later on the main thread, so the caller returns before subscribers
            // run.
            this.mainHandler.post(() -> super.i(event));
        }
    }
}
