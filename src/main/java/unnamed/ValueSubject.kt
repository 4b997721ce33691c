/*
 * The constructor that takes a value seeds the subject with it, as WalletViewModel's text inputs
 * start from an empty string.
 */
package unnamed

/**
 * A hot stream that keeps its latest value and replays it: a new subscriber first gets that value
 * (when one is held and it is not null), then every later one.
 */
open class ValueSubject<T> : EventSubject<T> {

    constructor() : super(null, false, true)

    constructor(value: T) : super(value, true, true)
}
