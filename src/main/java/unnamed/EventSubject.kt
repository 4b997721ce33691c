/*
 * Keeps the last value in a volatile field and passes every non-null one to a PublishSubject
 * relay, which every subscription goes through. All the emit-style names, accept and onNext end in
 * the value setter, so a direct call, a callback and another stream all behave the same.
 * Completion and errors go straight to the relay and end every subscription. With replay set, a
 * new subscriber first gets the held value, but both public constructors leave replay off.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A hot stream of events that also remembers the last one: subscribers get only what is emitted
 * after they subscribe, and current() reads the last value. A null value is held but not
 * delivered, since a stream carries no null. ValueSubject is the kind that replays.
 */
open class EventSubject<T> protected constructor(
    initial: T?,
    hasInitial: Boolean,
    private val replay: Boolean
) : Observable<T>(), Observer<T>, Consumer<T> {

    /**
     * No value held: hasValue() stays false until the first set, even if that set is null.
     */
    constructor() : this(null, false, false)

    /**
     * The start value is held but not emitted: subscribers never see it, and only current() or
     * value reads it.
     */
    constructor(value: T) : this(value, true, false)

    private val relay: PublishSubject<T> = PublishSubject.create()

    @Volatile
    private var latest: T? = initial

    @Volatile
    private var held: Boolean = hasInitial

    /** The last value, null before the first; setting it emits. */
    var value: T?
        @JvmName("currentValue") get() = latest
        /**
         * latest is written before onNext, so a subscriber that reads current() inside its
         * callback sees the new value. held turns true even for null, and a null then reaches no
         * subscriber.
         */
        @JvmName("replaceValue") set(value) {
            latest = value
            held = true
            if (value != null) relay.onNext(value)
        }

    /** value, under the names that LiveData gives it. */
    fun getValue(): T? = latest

    fun setValue(value: T?) {
        this.value = value
    }

    fun emit(value: T) {
        this.value = value
    }

    fun f(value: T) = emit(value)

    fun e(value: T) = emit(value)

    fun publish(value: T) = emit(value)

    fun post(value: T) = emit(value)

    fun send(value: T) = emit(value)

    override fun accept(t: T) = emit(t)

    override fun onNext(t: T) = emit(t)

    fun current(): T? = latest

    fun o(): T? = latest

    fun hasValue(): Boolean = held

    fun hasObservers(): Boolean = relay.hasObservers()

    override fun onSubscribe(d: Disposable) {
        // Fed from another stream: nothing to keep, the upstream is disposed by its owner.
        if (relay.hasComplete() || relay.hasThrowable()) d.dispose()
    }

    override fun onError(e: Throwable) = relay.onError(e)

    override fun onComplete() = relay.onComplete()

    /**
     * latest is read once, so the check and the replayed item are the same value. For example,
     * with replay on and latest 5, the observer gets 5 first and then whatever the relay emits
     * later.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        val last = latest
        if (replay && last != null) relay.startWithItem(last).subscribe(observer) else relay.subscribe(observer)
    }

    fun update(value: T) = emit(value)
    fun tryEmit(value: T) = emit(value)
}
