// Stands in for the push SDK's request meta, which can't be had here: the batch id, request time,
// device preferences and integrations sent with a request.
package re;

import java.util.List;

import ff.IntegrationMeta;
import je.DevicePrefs;

public final class RequestMeta {
    public final String bid;
    public final String requestTime;
    public final DevicePrefs devicePrefs;
    public final List<IntegrationMeta> integrations;

    public RequestMeta(String bid, String requestTime, DevicePrefs devicePrefs, List<IntegrationMeta> integrations) {
        this.bid = bid;
        this.requestTime = requestTime;
        this.devicePrefs = devicePrefs;
        this.integrations = integrations;
    }
}
