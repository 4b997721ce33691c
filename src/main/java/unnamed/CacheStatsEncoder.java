/*
 * Encoder that writes a CacheStats object as two long fields, the current and the maximum cache
 * size in bytes. Each field is tagged with a ProtoField number, 1 and 2 respectively.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectEncoder {
    public static final CacheStatsEncoder instance = new CacheStatsEncoder();
    public static final FieldDescriptor currentCacheSizeBytesKey;
    public static final FieldDescriptor maxCacheSizeBytesKey;

    static {
        // Each descriptor gets an unmodifiable one-entry annotation map that holds its ProtoField
        // tag. The two tags must stay distinct, because each one marks a different field of the
        // same message.
        HashMap currentProperties = AnnotationMaps.singleton(ProtoField.class, new ProtoFieldTag(1));
        currentCacheSizeBytesKey = new FieldDescriptor("currentCacheSizeBytes", MapUtils.unmodifiableCopy(currentProperties));
        HashMap maxProperties = AnnotationMaps.singleton(ProtoField.class, new ProtoFieldTag(2));
        maxCacheSizeBytesKey = new FieldDescriptor("maxCacheSizeBytes", MapUtils.unmodifiableCopy(maxProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        CacheStats cacheStats = (CacheStats) value;
        DataEncoder objectEncoderContext = (DataEncoder) context;
        objectEncoderContext.addLong(currentCacheSizeBytesKey, cacheStats.currentCacheSizeBytes);
        objectEncoderContext.addLong(maxCacheSizeBytesKey, cacheStats.maxCacheSizeBytes);
    }
}
