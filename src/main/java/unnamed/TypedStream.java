/*
 * One kotlinx.serialization strategy type that both encodes and decodes T.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

public interface TypedStream<T> extends SerializationStrategy<T>, DeserializationStrategy<T> {
}
