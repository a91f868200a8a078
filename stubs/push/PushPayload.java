// Stands in for the push SDK's PushPayload, which can't be had here: one push message's data.
package push;

import android.os.Bundle;

public final class PushPayload {
    public final Bundle payload;

    public PushPayload(Bundle payload) {
        this.payload = payload;
    }
}
