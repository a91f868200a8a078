// Stands in for the push SDK's device preferences, which can't be had here: whether the user
// turned data tracking off on this device.
package je;

public final class DevicePrefs {
    public final boolean disabled;

    public DevicePrefs(boolean disabled) {
        this.disabled = disabled;
    }
}
