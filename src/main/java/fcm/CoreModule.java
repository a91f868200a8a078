package fcm;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The module's step when the app goes to the background (FcmModuleManager.onAppBackground): it
 * keeps the application context, so the module holds no activity once the app is in the
 * background.
 */
public final class CoreModule {

    public static final CoreModule INSTANCE = new CoreModule();

    private Context applicationContext;

    private CoreModule() {
    }

    public void initialise(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context outlives every activity, so holding it does not keep a finished
        // activity in memory.
        this.applicationContext = context.getApplicationContext();
    }
}
