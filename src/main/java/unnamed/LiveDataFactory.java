package unnamed;

import android.view.View;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class LiveDataFactory {
    public static final <T> MutableLiveData<T> createemptyMutableSubject() {
        return new MutableLiveData<>(null);
    }

    public static final void createEventSubject() {
        new EventSubject<>();
    }

    public static void subscribeThrottledClicks(final View view, DisposableOwner owner, final Function1 action, final int defaultsMask) {
        // bit 0 set: the owner argument was left out
        if ((defaultsMask & 1) != 0) {
            owner = null;
        }
        final Disposable disposable = viewClicksThrottle(view, 500L).observeOn(MainThreadScheduler.mainThread()).subscribeOn(MainThreadScheduler.mainThread()).subscribe(new ConsumerAdapter2(action, view), ThreadScheduler.ERROR_HANDLER, ThreadScheduler.EMPTY_ACTION);
        if (owner != null) {
            owner.getCompositeDisposable().add(disposable);
        }
    }

    public static final ThrottleFirstObservable viewClicksThrottle(final View view, final long duration) {
        final ViewClickObservable clicks = new ViewClickObservable(view);
        final Scheduler scheduler = IoScheduler.INSTANCE;
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ThrottleFirstObservable<>(clicks, duration, scheduler);
    }
}
