/*
 * Adapts any ListenableFuture to the FluentFutureBase type by forwarding every future operation,
 * listener registration and toString to the wrapped instance. It keeps no state of its own, so
 * cancellation, completion and results are exactly those of the wrapped future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WrappedListenableFuture<V> extends FluentFutureBase<V> {

    public final ListenableFuture<V> future;

    public WrappedListenableFuture(ListenableFuture<V> listenableFuture) {
        // Null check: a null future throws NullPointerException here rather than on first use.
        listenableFuture.getClass();
        this.future = listenableFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final String toString() {
        // toString also forwards, so logs show the wrapped future's own description.
        return this.future.toString();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }
}
