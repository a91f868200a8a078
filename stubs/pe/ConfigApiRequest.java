// Stands in for the push SDK's config-fetch request, which can't be had here.
package pe;

import java.util.List;

import ff.IntegrationMeta;

public final class ConfigApiRequest {
    public final RequestHeader header;
    public final List<IntegrationMeta> integrations;

    public ConfigApiRequest(RequestHeader header, List<IntegrationMeta> integrations) {
        this.header = header;
        this.integrations = integrations;
    }
}
