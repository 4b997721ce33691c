package unnamed

/**
 * Exception thrown when a required value is unexpectedly null.
 */
class UnexpectedNullException : NullPointerException {
    /**
     * Constructs an [UnexpectedNullException] without a detail message.
     */
    constructor() : super()

    /**
     * Constructs a [UnexpectedNullException] with the specified detail message.
     *
     * @param message the detail message.
     */
    constructor(message: String?) : super(message)
}
