package unnamed

/**
 * Open with two constructors, neither of which keeps any state.
 */
open class EmptyHolder {
    constructor()

    // The argument is not used.
    constructor(value: Int)
}
