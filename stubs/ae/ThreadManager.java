// Stands in for the push SDK's ThreadManager, which can't be had here: the main-thread handler.
package ae;

import android.os.Handler;
import android.os.Looper;

public final class ThreadManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }
}
