/*
 * A set of small static helpers: scaled integer arithmetic, a one-entry type-to-handler map, and
 * throw helpers that build messages with StringBuilder. It also implements Registrar by delegating
 * component creation to FirebaseSessionsRegistrar.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzic;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.HashMap;

public final class MiscUtils implements Registrar {
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing, and the division truncates toward zero. Example: value 5,
        // multiplier 3, divisor 2, offset 1 gives 15/2 = 7, plus 1 = 8. A divisor of 0 throws
        // ArithmeticException, and a large product can overflow int.
        return ((multiplier * value) / divisor) + offset;
    }

    public static HashMap singletonMap(Class type, TypeHandler handler) {
        HashMap hashMap = new HashMap();
        hashMap.put(type, handler);
        // Unlike the ImmutableHashMap helpers, the returned map is mutable.
        return hashMap;
    }

    public static void throwIllegalArgument(int capacity, Object action, int alphaByte, Object majorByte, int iconResId) {
        // capacity only presizes the builder; the message is the four values joined with no
        // separators.
        String icon = new StringBuilder(capacity).append(action).append(alphaByte).append(majorByte).append(iconResId).toString();
        throw new IllegalArgumentException(icon);
    }

    public static void throwIndexOutOfBounds(int alphaByte, StringBuilder majorByte) {
        // The index is appended to the caller's builder, so that builder is changed before the
        // throw.
        majorByte.append(alphaByte);
        String icon = majorByte.toString();
        throw new IndexOutOfBoundsException(icon);
    }

    public static void logError(zzic logger, String action) {
        logger.zzaW().zze().zza(action);
    }

    public static void throwIOException(Object action, String majorByte) throws IOException {
        throw new IOException(new StringBuilder(majorByte).append(action).toString());
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }
}
