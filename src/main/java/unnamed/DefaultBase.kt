/*
 * An open base class whose Int constructor ignores its argument.
 */
package unnamed

open class DefaultBase {
    constructor()

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int)
}
