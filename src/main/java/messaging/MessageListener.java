/*
 * Callback that receives one message string, which is never null.
 */
package messaging;

import androidx.annotation.NonNull;

public interface MessageListener {
    void onMessage(@NonNull String msg);
}
