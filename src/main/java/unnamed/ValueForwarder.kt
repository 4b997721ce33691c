/*
 * An RxJava consumer that passes each value it gets, unchanged, into the given EventSubject, so
 * one stream can feed another.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands every value it receives on to a subject (kind only tells the call sites apart).
 */
class ValueForwarder<T : Any>(private val subject: EventSubject<T>, private val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        subject.emit(value)
    }
}
