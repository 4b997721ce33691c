/*
 * Writes values as JSON through an Android JsonWriter by recursing over them. add picks a branch
 * by runtime type: maps become objects with stringified keys, iterables and arrays become arrays,
 * and any other class goes to a per-class encoder or the fallback. Object encoders get the
 * surrounding braces opened and closed for them and write their fields through add(name, value);
 * value encoders write a single value. Call close when done so buffered output is flushed.
 */
package unnamed

import android.util.JsonWriter
import java.io.Writer

/**
 * Stand-in for firebase-encoders-json's encoder context (not served): writes a value as JSON to
 * writer. Strings, numbers, booleans, collections, arrays and maps are written directly; other
 * classes go through the encoder registered for them, else the fallback encoder.
 */
class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val fallbackEncoder: (Any, JsonEncoderContext) -> Unit,
    private val ignoreNullValues: Boolean,
) {
    /**
     * One writer per context, shared by every nested add, so the JSON nests in the order the calls
     * are made.
     */
    val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                // Keys go through toString, so a map keyed by 1 writes the field "1"; null values
                // inside follow ignoreNullValues.
                for ((key, item) in value) add(key.toString(), item)
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                for (item in value) add(item)
                jsonWriter.endArray()
            }
            is Array<*> -> add(value.asList())
            else -> {
                // Lookup is by exact class, so a subclass of a registered class finds no encoder
                // here and goes to the fallback.
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                // An object encoder wins when a class is registered as both kinds.
                if (objectEncoder != null) {
                    jsonWriter.beginObject()
                    objectEncoder(value, this)
                    jsonWriter.endObject()
                } else if (valueEncoder != null) {
                    valueEncoder(value, this)
                } else {
                    fallbackEncoder(value, this)
                }
            }
        }
        return this
    }

    /** One field of the object being written; a null is left out when ignoreNullValues is set. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        // Only named fields are skipped; a null passed to add(value) is still written as JSON
        // null.
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    /** Writes out what is buffered; the writer stays open for its owner to close. */
    fun close() {
        jsonWriter.flush()
    }
}
