// Stands in for the push SDK's device-registration request, which can't be had here.
package pe;

public final class DeviceAddRequest {
    public final RequestHeader header;

    public DeviceAddRequest(RequestHeader header) {
        this.header = header;
    }
}
