/*
 * ApiException for install failures. Its Status carries the error code and a text built from
 * StatusMessages.
 */
package install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.flags.StatusFlags;
import flags.StatusMessages;

public class InstallException extends ApiException {

    @StatusFlags
    public final int errorCode;

    /**
     * The Status is built before the zero check because super must come first. For example,
     * errorCode 5 gives the message "Install Error(5): " followed by StatusMessages.describe(5).
     */
    public InstallException(@StatusFlags  int errorCode) {
        super(new Status(errorCode, String.format("Install Error(%d): %s", errorCode,
                StatusMessages.describe(errorCode))));
        // A code of 0 throws IllegalArgumentException, so no instance ever holds 0.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

    @StatusFlags
    public int getErrorCode() {
        return errorCode;
    }
}
