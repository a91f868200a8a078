/*
 * Callback that receives a PushPayload result.
 */
package callback;

import org.jetbrains.annotations.NotNull;

import push.PushPayload;

public interface ResultListener {
    void onResult(@NotNull PushPayload pushPayload);
}
