// Stands in for the push SDK's AnalyticsProperties, which can't be had here: the attributes of one
// tracked event, kept in the MoEngage Properties the app's helper tracks.
package jd;

import com.moengage.core.Properties;

public final class AnalyticsProperties {
    private final Properties properties = new Properties();

    public AnalyticsProperties addProperty(String name, Object value) {
        properties.addAttribute(name, value);
        return this;
    }

    public Properties build() {
        return properties;
    }
}
