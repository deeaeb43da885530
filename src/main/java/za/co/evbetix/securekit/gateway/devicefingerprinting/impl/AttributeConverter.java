package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import java.util.Map;

/**
 * This interface defines a desired conversion of a map of strings to a custom type <T>
 */
public interface AttributeConverter<T> {

    /**
     * Iteration order follows HashMap, not the order attributes were added.
     */
    T convert(Map<String, String> fingerprintMap);

}
