/*
 * A HashMap subclass that can only be built by copying another map, because its no-argument
 * constructor throws NullPointerException. Two static helpers return unmodifiable maps of one or
 * two string entries.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableHashMap<K, V> extends HashMap<K, V> {
    public ImmutableHashMap() {
        throw null;
    }

    public ImmutableHashMap(Map map) {
        super(map);
    }

    public static Map singletonMap(String key, String value) {
        HashMap hashMap = new HashMap(1);
        hashMap.put(key, value);
        return Collections.unmodifiableMap(hashMap);
    }

    public static Map mapOf2(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap(2);
        hashMap.put(key1, value1);
        // If key2 equals key1, this put replaces the first value and the map holds one entry.
        hashMap.put(key2, value2);
        return Collections.unmodifiableMap(hashMap);
    }
}
