/*
 * Offers factory methods for live data and subjects, plus helpers that turn view clicks into
 * throttled streams. A click goes through ViewClickObservable, then throttleFirst on the io
 * scheduler, then delivery on the main thread, and then to the caller's action; the resulting
 * subscription joins the owner's composite disposable when an owner is given. Many methods are
 * aliases that forward to one implementation.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataFactory {
    public static final <T> MutableLiveData<T> createemptyMutableSubject() {
        // Starts out holding null, so observers receive an initial null value.
        return new MutableLiveData<>(null);
    }

    public static final void createEventSubject() {
        new EventSubject<>();
    }

    /**
     * A stream that keeps its latest value and starts with none.
     */
    public static <T> ValueSubject<T> create() {
        return new ValueSubject<>();
    }

    public static <T> ValueSubject<T> createEmptySubject() {
        return create();
    }

    public static <T> ValueSubject<T> empty() {
        return create();
    }

    public static <T> ValueSubject<T> createDataSubject() {
        return create();
    }

    /**
     * A stream that hands its last value to a new subscriber: screens put their intent's object
     * (an order, a re-bet) into it before they bind it to their view model.
     */
    public static <T> EventSubject<T> createSubject() {
        // A ValueSubject is returned under the EventSubject type, so ValueSubject must be
        // assignable to EventSubject.
        return new ValueSubject<>();
    }

    public static <T> EventSubject<T> createRelay() {
        return createSubject();
    }

    public static void subscribeThrottledClicks(final View view, DisposeBag owner, final Function1 action, final int defaultsMask) {
        // bit 0 set: the owner argument was left out
        if ((defaultsMask & 1) != 0) {
            owner = null;
        }
        // Uses a fixed 500 ms window; errors go to the shared handler, and the action receives the
        // clicked view.
        final Disposable disposable = viewClicksThrottle(view, 500L).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> action.invoke(view), ThreadScheduler.ERROR_HANDLER, ThreadScheduler.EMPTY_ACTION);
        // Without an owner the subscription is kept nowhere in this code, so nothing here disposes
        // it.
        if (owner != null) {
            owner.getCompositeDisposable().add(disposable);
        }
    }

    public static void bindClick(View view, DisposeBag owner, Function1 action, int defaultsMask) {
        subscribeThrottledClicks(view, owner, action, defaultsMask);
    }

    /**
     * Like subscribeThrottledClicks, for a consumer of the click.
     */
    public static void bindThrottledClicks(View view, DisposeBag owner, Consumer<Unit> action, int defaultsMask) {
        // Function1 cannot throw checked exceptions, so a failing consumer is rethrown wrapped in
        // IllegalStateException.
        subscribeThrottledClicks(view, owner, clicked -> {
            try {
                action.accept(Unit.INSTANCE);
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, defaultsMask);
    }

    /**
     * Emits the first click and drops the rest until duration ms have passed; e.g. clicks at 0,
     * 200 and 600 ms with 500 ms emit the ones at 0 and 600.
     */
    public static final Observable<Unit> viewClicksThrottle(final View view, final long duration) {
        final ViewClickObservable clicks = new ViewClickObservable(view);
        // The throttle timer runs on the io scheduler; subscribeThrottledClicks moves delivery
        // back to the main thread.
        final Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return clicks.throttleFirst(duration, TimeUnit.MILLISECONDS, scheduler);
    }

    public static Observable<Unit> throttleClicks(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }

    public static Observable<Unit> throttledClicks(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }

    public static Observable<Unit> throttledClick(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }

    public static Observable<Unit> debounceClicks(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }

    public static Observable<Unit> throttleClick(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }

    public static Observable<Unit> throttle(View view, long duration) {
        return viewClicksThrottle(view, duration);
    }
}
