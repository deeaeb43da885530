package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom class used to gather device attributes to create a fingerprint
 * @param <T> Return class for convertAttributes() call
 */
public class Fingerprint<T> {

    private Map<String ,String> attributes = new HashMap<String, String>(){};

    private AttributeConverter<T> converter;

    /**
     * Instantiates a new fingerprint.
     *
     * @param converter an instance used to convert a map of strings to <T>
     */
    Fingerprint(AttributeConverter converter) {

        // Not null-checked; a null converter fails only when convertAttributes() runs.
        this.converter = converter;
    }

    /**
     * Add a pair which has a source of data for device fingerprinting
     *
     * @param pairSource source of attributes for fingerprint
     * @return an instance of {@link Fingerprint} to allow chaining
     */
    public Fingerprint addAttribute(PairSource pairSource) {

        Pair<String, String> attribute = pairSource.toPair();

        // A repeated attribute name overwrites the earlier value, so the last source added wins.
        attributes.put(attribute.first, attribute.second);

        return this;
    }

    /**
     * Converts all attributes added using {@link #addAttribute(PairSource)} to an
     * instance of <T>
     *
     * @return an instance of <T>
     */
    public T convertAttributes() {
        // The live map is passed, not a copy, so converter changes persist here.
        return converter.convert(attributes);
    }
}
