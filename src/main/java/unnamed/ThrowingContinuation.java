/*
 * Flow collector that fails on the first value emitted to it by throwing the throwable it was
 * built with, whether checked or not.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingContinuation implements FlowCollector<Object> {

    public final Throwable throwable;

    public ThrowingContinuation(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // sneakyThrow itself throws, so nothing is ever returned; its RuntimeException return type
        // only lets this line be written as a throw.
        throw sneakyThrow(this.throwable);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
