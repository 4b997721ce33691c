/*
 * Handles an update that could not finish by failing its completion with the given error, or with
 * a new CancellationException when the error is null, so whoever waits on that completion sees the
 * failure.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataStoreCancellationHandler extends AdaptedFunction implements Function2<DataStoreMessage.UpdateContext, Throwable, Unit> {
    public static final DataStoreCancellationHandler INSTANCE = new DataStoreCancellationHandler(2);

    public DataStoreCancellationHandler(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke(final DataStoreMessage.UpdateContext $this$invoke, Throwable e) {
        if (e == null) {
            e = new CancellationException("DataStore scope was cancelled before updateData could complete");
        }
        $this$invoke.completion.completeExceptionally(e);
        return Unit.INSTANCE;
    }
}
