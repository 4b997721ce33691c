/*
 * Open subclass of CodedBase whose constructors each call the superclass constructor with 0.
 */
package unnamed

open class IndexedBase : CodedBase {
    constructor() : super(0)

    constructor(code: Int) : super(0)
}
