package install;

import common.ApiException;

import flags.InstallErrorCode;
import flags.StatusMessages;

public class InstallException extends ApiException {

    @InstallErrorCode
    public final int errorCode;

    public InstallException(@InstallErrorCode  int errorCode) {
        super(String.format("Install Error(%d): %s", errorCode,
                StatusMessages.describe(errorCode)));
        // Zero is rejected. The message is built before this check because the super call must
        // come first.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

    @Override
    @InstallErrorCode
    public int getErrorCode() {
        return errorCode;
    }
}
