/*
 * Moves the subscription to the source onto a scheduler. The downstream observer gets its
 * Disposable at once on the calling thread. The actual subscribe to the source runs later as a
 * scheduled task. Events from the source are passed straight through to the downstream, and
 * disposing cancels both the scheduled task and the upstream subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends UpstreamObservable<T, T> {

    public final Scheduler scheduler;

    /**
     * Acts as the downstream's disposable. The AtomicReference it extends holds the scheduled
     * task, and upstream holds the source's disposable.
     */
    public static final class SubscriberDisposable<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public SubscriberDisposable(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce keeps only the first upstream disposable; a later one is not stored.
            DisposableHelper.setOnce(this.upstream, disposable);
        }

        @Override
        public final boolean isDisposed() {
            // Checks only the scheduled-task slot, which dispose marks as disposed.
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this.upstream);
            // Disposes both slots: the source subscription, if one was made, and the scheduled
            // task.
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onNext(T data) {
            this.downstream.onNext(data);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }
    }

    public final class SubscribeTask implements Runnable {

        public final SubscriberDisposable<T> parent;

        public SubscribeTask(SubscriberDisposable<T> subscriberDisposable) {
            this.parent = subscriberDisposable;
        }

        @Override
        public final void run() {
            ObservableSubscribeOn.this.source.subscribe(this.parent);
        }
    }

    public ObservableSubscribeOn(Call source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> innerObserver) {
        SubscriberDisposable subscriberDisposable = new SubscriberDisposable(innerObserver);
        // onSubscribe comes before scheduling, so the downstream can dispose even before the
        // source is subscribed.
        innerObserver.onSubscribe(subscriberDisposable);
        // If dispose has already run, setOnce finds the slot disposed and disposes the new task at
        // once.
        DisposableHelper.setOnce(subscriberDisposable, this.scheduler.scheduleDirect(new SubscribeTask(subscriberDisposable)));
    }
}
