/*
 * subscribeActual wraps each observer in a fresh CreateEmitter, announces it, then runs the source
 * with it. The emitter's atomic slot makes sure only one terminal call reaches the observer.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * A Single of a flag that hands each subscriber an emitter and runs the source with it (RxJava's
 * SingleCreate, whose emitter is not public); the emitter's onSuccess is MultiCallback's last case.
 */
class SingleCreator(val source: (CreateEmitter) -> Unit) : Single<Boolean>() {
    override fun subscribeActual(observer: SingleObserver<in Boolean>) {
        val emitter = CreateEmitter(observer)
        // onSubscribe comes before the source runs, so the observer can dispose before any result
        // arrives.
        observer.onSubscribe(emitter)
        try {
            source(emitter)
        } catch (e: Throwable) {
            // Anything the source throws becomes an error, unless the emitter has already
            // finished.
            emitter.onError(e)
        }
    }

    /** Delivers one value or one error downstream, then is disposed. */
    class CreateEmitter(@JvmField val downstream: SingleObserver<in Boolean>) : AtomicReference<Disposable?>(), Disposable {
        fun onSuccess(value: Boolean?) = MultiCallback(this, 4).invoke(value)

        fun onError(error: Throwable) {
            // The quick check skips the swap once disposed, and getAndSet then lets only one
            // caller through.
            if (get() === DisposableHelper.DISPOSED) return
            val previous = getAndSet(DisposableHelper.DISPOSED)
            if (previous === DisposableHelper.DISPOSED) return
            try {
                downstream.onError(error)
            } finally {
                // The slot's previous resource is released in finally, even if the downstream
                // onError throws.
                previous?.dispose()
            }
        }

        override fun dispose() {
            DisposableHelper.dispose(this)
        }

        override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())
    }
}
