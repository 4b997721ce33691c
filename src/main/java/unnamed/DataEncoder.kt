package unnamed

/** Stand-in for firebase-encoders' DataEncoder (not served): it carries the JSON encoder configuration. */
class DataEncoder(val encoderConfig: Any)
