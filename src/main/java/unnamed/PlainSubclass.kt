/*
 * Declares an open subclass of PlainBase that adds nothing of its own.
 */
package unnamed

open class PlainSubclass : PlainBase()
