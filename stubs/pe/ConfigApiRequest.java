// Stands in for the push SDK's config-fetch request, which can't be had here.
package pe;

import java.util.List;

import ff.PopupItem;

public final class ConfigApiRequest {
    public final RequestHeader header;
    public final List<PopupItem> integrations;

    public ConfigApiRequest(RequestHeader header, List<PopupItem> integrations) {
        this.header = header;
        this.integrations = integrations;
    }
}
