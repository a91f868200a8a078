// Stand-in for MoEngage's event Properties (com.moengage:moe-android-sdk), which is not served
// here.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of one tracked event, in the order added; a repeated name keeps the last value.
 */
public class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /**
     * A blank name is rejected with IllegalArgumentException.
     */
    public Properties addAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Attribute name may not be blank");
        }
        attributes.put(name, value);
        return this;
    }

    /** The attributes added so far, in order. */
    public Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
