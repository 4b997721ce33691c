/*
 * Serializer factory for maps that builds a LinkedHashMap, so entries keep the order in which they
 * were added. Its descriptor pairs the string key descriptor with the value serializer's
 * descriptor. The factory's hooks create the empty map, report its size, supply an entry iterator
 * and return the map as the result.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMapSerializer<K, V> extends BaseSerializerFactory {

    public final ObjectSerializer descriptor;

    public LinkedHashMapSerializer(TypedStream valueSerializer) {
        super(valueSerializer);
        // Keys always use StringSerializer's descriptor; only the value side comes from the given
        // serializer.
        final ParameterInfo parameterInfo = valueSerializer.getDescriptor();
        this.descriptor =
                new ObjectSerializer(StringSerializer.descriptor, parameterInfo);
    }

    @Override public final Object createEmptyBuilder() {
        return new LinkedHashMap();
    }

    @Override public final int collectionSize(Object result) {
        return ((Map)result).size();
    }

    @Override public final int builderSizeHint(Object result) {
        // The hint is twice the entry count, for example 3 entries give 6.
        return ((LinkedHashMap)result).size() * 2;
    }

    @Override public final Iterator iterator2(Object result) {
        return ((Map)result).entrySet().iterator();
    }

    @Override public final Object toResult(Object result) {
        // The builder map itself is returned, not a copy.
        return (LinkedHashMap)result;
    }

    @Override public final ParameterInfo getDescriptor() {
        return this.descriptor;
    }
}
