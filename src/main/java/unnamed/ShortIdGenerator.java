/*
 * Makes a 22-character URL-safe Base64 id from a random UUID, with a fixed bit pattern in the high
 * bits of its first byte.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte randomBits = Byte.parseByte("00001111", 2);

    public static String generateShortId() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes: 128/8 for the two longs plus one spare slot.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[(Long.SIZE * 2 / Byte.SIZE) + 1]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] uuid17 = buffer.array();
        // the original first byte moves to the spare last slot before the version bits replace it
        uuid17[16] = uuid17[0];
        // The low four bits are kept and versionBits is set above them, so the first Base64
        // character is always one of c, d, e or f.
        uuid17[0] = (byte) ((uuid17[0] & randomBits) | versionBits);
        String uuid64 = new String(
                Base64.encode(uuid17, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset()
        );
        // 17 bytes encode to 23 characters. The first 22 carry 132 bits: bytes 0-15 plus the top
        // four bits of byte 16, which hold the high bits of the first byte as it was before the
        // version bits were set.
        return uuid64.substring(0, 22);
    }
}
