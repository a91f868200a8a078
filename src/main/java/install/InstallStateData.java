/*
 * Value object holding one install-progress snapshot as the Play Core InstallState type. Each
 * getter returns a field set in the constructor. equals, hashCode and toString cover all five
 * fields.
 */
package install;

import com.google.android.play.core.install.InstallState;

import app.flags.StatusFlags;
import app.flags.PriorityFlags;

/** Immutable data about an install state update. */
public final class InstallStateData extends InstallState {
    /**
     * All five fields are final and set only in the constructor.
     */
    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public InstallStateData(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // packageName is the only field checked for null. equals, hashCode and toString call it
        // without a null check.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    @StatusFlags
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    @PriorityFlags
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal to itself, which skips the field comparisons.
        if (obj == this) {
            return true;
        }
        // Any InstallState can be equal to this one, not only an InstallStateData, because the
        // comparison goes through the interface getters.
        if (!(obj instanceof InstallState)) {
            return false;
        }
        InstallState installState = (InstallState) obj;
        // Numbers are compared with ==, and packageName with equals.
        return this.installStatus == installState.installStatus() && this.bytesDownloaded == installState.bytesDownloaded() && this.totalBytesToDownload == installState.totalBytesToDownload() && this.installErrorCode == installState.installErrorCode() && this.packageName.equals(installState.packageName());
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves. For example, j = 2^32
        // + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        int i = this.installStatus;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        // The fields are mixed with XOR and repeated multiplication by 1000003, and int overflow
        // wraps without error. packageName's hash is XOR-ed in last, outside the final multiply.
        return this.packageName.hashCode() ^ (((((((i ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003;
    }

    @Override
    public final String toString() {
        // Capacity is the name length plus 164 characters, to cover the fixed labels and the
        // numbers, so the builder seldom has to grow.
        StringBuilder sb = new StringBuilder(this.packageName.length() + 164);
        sb.append("InstallState{installStatus=");
        sb.append(this.installStatus);
        sb.append(", bytesDownloaded=");
        sb.append(this.bytesDownloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(this.totalBytesToDownload);
        sb.append(", installErrorCode=");
        sb.append(this.installErrorCode);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append("}");
        return sb.toString();
    }
}
