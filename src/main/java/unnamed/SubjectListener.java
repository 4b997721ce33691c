/*
 * Adapts an Rx Consumer to an EventSubject, turning any accepted value into one Unit emission.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

/**
 * Handed to BaseApplication.addListener by a screen's retry button: once the application is ready
 * (its remote config loaded), it emits into the screen's subject, which runs the screen's retry.
 * kind is the call sites' number; every kind emits the same way.
 */
public final class SubjectListener implements Consumer<Object> {
    public final EventSubject<Unit> subject;
    public final int kind;

    public SubjectListener(EventSubject<Unit> subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The accepted value is dropped and each call emits once, so a listener fired twice runs
        // the retry twice.
        subject.emit(Unit.INSTANCE);
    }
}
