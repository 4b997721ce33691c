package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current Disposable3 atomically. dispose acts on this reference, and isDisposed checks
 * the value it holds.
 */
public final class DisposableRef
        extends AtomicReference<Disposable3>
        implements Disposable3 {

    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
