/*
 * Turns clicks on a view into an observable stream of Unit. Subscribing on the main thread
 * installs a click listener that forwards each click while it is not disposed, and disposing
 * removes the listener from the view. A view holds one click listener at a time, so a new
 * subscription replaces the previous one.
 */
package unnamed;

import android.view.View;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import kotlin.Unit;

public final class ViewClickObservable extends Observable<Unit> {
    public final View view;

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Unit> observer;

        public ClickListener(View view, Observer<? super Unit> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public final void onDispose() {
            this.view.setOnClickListener(null);
        }
    }

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public final void subscribeActual(Observer<? super Unit> observer) {
        if (ModalHelper.checkMainThread(observer)) {
            ClickListener clickListener = new ClickListener(this.view, observer);
            // onSubscribe comes before the listener is installed, so the observer can dispose
            // before any click arrives.
            observer.onSubscribe(clickListener);
            this.view.setOnClickListener(clickListener);
        }
    }
}
