/*
 * Takes errors from RxJava subscriptions and discards them after reading their message.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.message
    }
}
