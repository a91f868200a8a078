// Stands in for the push SDK's PushService, which can't be had here: the push services a token
// can come from.
package je;

public enum PushService {
    FCM
}
