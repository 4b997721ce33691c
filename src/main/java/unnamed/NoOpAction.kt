/*
 * Discards every value, null included, so the stream keeps flowing without side effects.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes an event and does nothing with it, for a screen input that is wired but has no work.
 */
class NoOpAction : Consumer<Any?> {
    override fun accept(value: Any?) = Unit
}
