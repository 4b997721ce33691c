/*
 * Callback that ignores a server response, checking only through the cast and getClass() that it
 * is a non-null RootResponse, and returns Unit.
 */
package unnamed;

import com.evneren.star4d.server.response.RootResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpResponseHandler implements Function1 {

    @Override
    public final Object invoke(Object r) {
        ((RootResponse) r).getClass();
        return Unit.INSTANCE;
    }
}
