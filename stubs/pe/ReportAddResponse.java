// Stands in for the push SDK's report result, which can't be had here: whether the server took
// the batch.
package pe;

public final class ReportAddResponse {
    public final boolean success;

    public ReportAddResponse(boolean success) {
        this.success = success;
    }
}
