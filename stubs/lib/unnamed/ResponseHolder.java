/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it): a response's raw
 * values by key and the converter that DeferredAction2 runs over each of them.
 */
package unnamed;

import java.util.Map;

public final class ResponseHolder {
    public final Map<String, ValueModel> valueMap;
    public final Converter converter;

    public ResponseHolder(Map<String, ValueModel> valueMap, Converter converter) {
        this.valueMap = valueMap;
        this.converter = converter;
    }

    /** Turns one raw value into the value handed on. */
    public interface Converter {
        Object convert(ValueModel value);
    }
}
