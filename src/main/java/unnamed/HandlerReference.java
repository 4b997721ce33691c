/*
 * A Kotlin function reference bound to a receiver. The constructor passes arity, receiver, owner,
 * name, signature and flags on to FunctionReferenceImpl unchanged, and invoke sends each cause to
 * the bound receiver's onCancellation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to a job node's handler, given to a job that cannot keep the node itself: each
 * call hands the cause on to the node.
 */
@SuppressWarnings("rawtypes")
public final class HandlerReference extends FunctionReferenceImpl implements Function1 {
    public HandlerReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The cause arrives untyped: it must be a Throwable or null, and the bound receiver an
     * AbstractJobCoroutine, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object cause) {
        ((AbstractJobCoroutine) getBoundReceiver()).onCancellation((Throwable) cause);
        // Function1 has to return a value, so the call yields Unit.
        return Unit.INSTANCE;
    }
}
