// Stands in for the push SDK's PayloadHandler, which can't be had here: given the data of each
// push message the SDK receives.
package payload;

import android.os.Bundle;

public interface PayloadHandler {
    void handlePayload(Bundle payload);
}
