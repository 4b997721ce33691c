/*
 * An unchecked exception offering only no-argument and message constructors.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
