package unnamed

/**
 * The class that JsonCodec reads a JSON text into.
 */
class TypeReference<T>(val type: Class<T>)
