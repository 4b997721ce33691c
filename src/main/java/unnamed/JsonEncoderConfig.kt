package unnamed

/**
 * Stand-in for firebase-encoders-json's configuration (not served): the encoders registered per
 * class (objects written as JSON objects, values as single JSON values), the encoder for any other
 * class, and whether null fields are left out.
 */
class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    val fallbackEncoder: (Any, JsonEncoderContext) -> Unit,
    val ignoreNullValues: Boolean,
)
