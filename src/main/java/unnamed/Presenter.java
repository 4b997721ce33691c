/*
 * Each key maps to one stored map. apply keeps the caller's map itself, not a copy, so changes the
 * caller makes later show through.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes sets of values applied under a key and keeps the last set of each key; a set holds its own
 * key under KEY.
 */
public class Presenter {
    public static final String KEY = "KEY";

    private final Map<String, Map<?, ?>> applied = new HashMap<>();

    /** Keeps values as the set applied under key, in place of an earlier one. */
    public void apply(Map<?, ?> values, String key) {
        applied.put(key, values);
    }
}
