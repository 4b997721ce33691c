/*
 * Ties Rx subscriptions to a lifecycle: the secondary constructor registers the bag as a lifecycle
 * observer, onStateChanged compares each event with the stored one, and a match disposes the
 * composite and unregisters the bag. A bag from the no-argument constructor ends only through
 * clear or dispose.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Holds the subscriptions of a screen and disposes them all when the owner's lifecycle reaches the
 * given event (or when dispose is called); a disposed bag takes no new subscriptions.
 */
class DisposeBag() : LifecycleEventObserver {

    val compositeDisposable = CompositeDisposable()

    private var owner: LifecycleOwner? = null
    private var event: Lifecycle.Event? = null

    constructor(owner: LifecycleOwner, event: Lifecycle.Event) : this() {
        this.owner = owner
        this.event = event
        owner.lifecycle.addObserver(this)
    }

    fun getDisposables(): CompositeDisposable = compositeDisposable

    fun composite(): CompositeDisposable = compositeDisposable

    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    /** Ends every held subscription; the bag still takes new ones. */
    fun clear() = compositeDisposable.clear()

    /** Ends every held subscription and every later one added. */
    fun dispose() {
        compositeDisposable.dispose()
        owner?.lifecycle?.removeObserver(this)
        // Dropping the owner lets a repeated dispose skip the removal and releases the reference
        // to the owner.
        owner = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) dispose()
    }
}
