package unnamed

/** Stand-in for firebase-encoders' EncodingException (not served): a value that cannot be encoded. */
class EncodingException(message: String) : RuntimeException(message)
