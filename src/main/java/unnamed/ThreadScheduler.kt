/*
 * Holds RxJava's shared no-op completion action and missing-error consumer, exposed both as Java
 * static fields and as Kotlin properties that return the same objects.
 */
package unnamed

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The callbacks a subscription gets when the caller has none of its own: no completion action, and
 * an error that reaches RxJava's error handler.
 */
object ThreadScheduler {
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    @JvmField
    val ERROR_HANDLER: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    val emptyAction: Action get() = EMPTY_ACTION

    val errorHandler: Consumer<Throwable> get() = ERROR_HANDLER
}
