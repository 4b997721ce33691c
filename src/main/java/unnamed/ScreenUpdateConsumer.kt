/*
 * On each call the held target is cast to FragmentHomeBinding and the value to String, so any
 * other value type throws ClassCastException.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** Shows the home page's scrolling message (kind 15, the only one). */
class ScreenUpdateConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        (target as FragmentHomeBinding).scrollingMessageTextView.text = value as String
    }
}
