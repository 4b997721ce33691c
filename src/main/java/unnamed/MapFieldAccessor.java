/*
 * Map-field schema operations on MapFieldData. It casts field objects and creates mutable maps
 * from the shared EMPTY instance. It also freezes a map by clearing its mutable flag, merges maps,
 * and sums the encoded size of a field's entries.
 */
package unnamed;

import java.util.Map;

public final class MapFieldAccessor implements MapFieldSchema {

    @Override
    public final MapFieldData forMapData(Object object) {
        return (MapFieldData) object;
    }

    @Override
    public final MapEntryInfo.Metadata<?, ?> forMapMetadata(Object mapEntry) {
        MapEntryInfo metadata = (MapEntryInfo) mapEntry;
        return metadata.metadata;
    }

    @Override
    public final MapFieldData newMapField() {
        // A mutable copy is returned, so writes to the new field do not reach the shared EMPTY
        // instance.
        return MapFieldData.EMPTY.mutableCopy();
    }

    @Override
    public final MapFieldData forMutableMapData(Object mapField) {
        return (MapFieldData) mapField;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        MapFieldData field = (MapFieldData) mapField;
        return !field.mutable;
    }

    @Override
    public final Object toImmutable(Object mapField) {
        ((MapFieldData) mapField).mutable = false;
        return mapField;
    }

    @Override
    public final MapFieldData mergeFrom(Object destMapField, Object sourceMapField) {
        MapFieldData dest = (MapFieldData) destMapField;
        MapFieldData source = (MapFieldData) sourceMapField;
        // An empty source returns dest untouched, even when dest is immutable. Otherwise an
        // immutable dest is replaced by a mutable copy, so callers must keep the returned map
        // rather than the one they passed.
        if (source.isEmpty()) {
            return dest;
        }
        dest = !dest.mutable ? dest.mutableCopy() : dest;
        dest.ensureMutable();
        if (!source.isEmpty()) {
            dest.putAll(source);
        }
        return dest;
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object object, Object object1) {
        MapFieldData mapField = (MapFieldData) object;
        MapEntryInfo metadata = (MapEntryInfo) object1;
        if (mapField.isEmpty()) {
            return 0;
        }
        int result = 0;
        // Each entry adds tag size, the varint size of its length, and its own size. A 1-byte tag
        // with a 10-byte entry adds 1 + 1 + 10 = 12.
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) mapField).entrySet()) {
            int tagSize = CodedOutputSizes.tagSize(fieldNumber);
            int entrySize = MapEntryInfo.computeSerializedSize(metadata.metadata, entry.getKey(), entry.getValue());
            result += CodedOutputSizes.varintSize(entrySize) + entrySize + tagSize;
        }
        return result;
    }
}
