/*
 * Encodes a map entry as two fields: first its key under MAP_KEY_FIELD, then its value under
 * MAP_VALUE_FIELD.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements FieldEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.add(ProtoEncoder.MAP_KEY_FIELD, entry.getKey());
        context.add(ProtoEncoder.MAP_VALUE_FIELD, entry.getValue());
    }
}
