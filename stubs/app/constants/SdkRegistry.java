// Stands in for the push SDK's registry of initialised instances, which can't be had here.
package app.constants;

import je.SdkInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkRegistry {
    /**
     * Every initialised SDK instance by its instance id.
     */
    public static final Map<String, SdkInstance> allInstances = new ConcurrentHashMap<>();

    private SdkRegistry() {
    }
}
