/*
 * Class whose kind field selects the behaviour of apply, also bundling static helpers and shared
 * constants. apply turns a Call into a zipped, flattened stream for kind 3 and otherwise tests a
 * string for being non-empty. Instance methods supply an elapsed-time clock, request-lifecycle
 * callbacks that only cast their argument, an identity transform, and a feature callback that
 * installs a crash handler. Static helpers rethrow fatal errors, unwrap boxed state, collect
 * values into a list, and run a block under a temporary thread context.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ObjectSupport implements Clocks.Clock, ValueMapper, ResultTransformer, RequestListener, FeatureCallback {

    /**
     * Instances made from SupportSettings get kind 9, which apply has no case for, so they take
     * the string test.
     */
    public final int kind;

    public static final EmptyNodeState FALSE_VALUE;
    public static final ObjectSupport NON_EMPTY_STRING_MAPPER;
    public static final ObjectSupport DEFAULT_INSTANCE;
    public static final EmptyNodeState TRUE_VALUE;
    public static final ObjectSupport COMBINE_MAPPER;
    public static final ObjectSupport NON_EMPTY_FILTER;
    public static final ObjectSupport NON_EMPTY_TEXT_FILTER;
    public static final ObjectSupport NON_EMPTY_VALUE_FILTER;

    public static final StateToken COMPLETING_ALREADY;
    public static final StateToken COMPLETING_WAITING_CHILDREN;
    public static final StateToken COMPLETING_RETRY;
    public static final StateToken TOO_LATE_TO_CANCEL;
    public static final StateToken SEALED;

    static {
        FALSE_VALUE = new EmptyNodeState(false);
        NON_EMPTY_STRING_MAPPER = new ObjectSupport(2);
        DEFAULT_INSTANCE = new ObjectSupport(0);
        TRUE_VALUE = new EmptyNodeState(true);
        COMBINE_MAPPER = new ObjectSupport(3);
        NON_EMPTY_FILTER = new ObjectSupport(4);
        NON_EMPTY_TEXT_FILTER = new ObjectSupport(5);
        NON_EMPTY_VALUE_FILTER = new ObjectSupport(6);
        COMPLETING_ALREADY = new StateToken("COMPLETING_ALREADY", 6);
        COMPLETING_WAITING_CHILDREN = new StateToken("COMPLETING_WAITING_CHILDREN", 6);
        COMPLETING_RETRY = new StateToken("COMPLETING_RETRY", 6);
        TOO_LATE_TO_CANCEL = new StateToken("TOO_LATE_TO_CANCEL", 6);
        SEALED = new StateToken("SEALED", 6);
    }

    public ObjectSupport(SupportSettings settings) {
        this.kind = 9;
    }

    public ObjectSupport(int kind) {
        this.kind = kind;
    }

    /**
     * Follows WrappedDescriptor.original until it reaches a descriptor that is not wrapped, which
     * yields null. A null descriptor throws NullPointerException at getClass.
     */
    public static ClassReference findKClass(ParameterInfo descriptor) {
        descriptor.getClass();
        if (descriptor instanceof ContextDescriptor) {
            return null;
        } else if (descriptor instanceof WrappedDescriptor) {
            return findKClass(((WrappedDescriptor) descriptor).original);
        } else {
            return null;
        }
    }

    public boolean isCancelling() {
        throw null;
    }

    public void setCancelling(boolean set) {
        throw null;
    }

    public void onParentCancelled(boolean rethrow) {
    }

    /**
     * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown; any other throwable
     * returns normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * A StateBox with a non-null inner state is replaced by that state. Anything else, including a
     * StateBox holding null, is returned as given.
     */
    public static final Object unwrapState(Object state) {
        IncompleteState boxed;
        boolean condition = state instanceof StateBox;
        if (!condition) {
            boxed = null;
        } else {
            boxed = ((StateBox) state).state;
        }
        return boxed != null ? boxed : state;
    }

    /**
     * Accumulates into a lazily made list. With null and a, the result is a; with a and b, a new
     * list [a, b] of capacity 4. An existing ArrayList gets b appended in place and is returned,
     * so an ArrayList passed as the first item counts as the list, not as an element.
     */
    public static final Object addToList(Object existing, Object added) {
        if (existing == null) {
            return added;
        } else if (!(existing instanceof ArrayList)) {
            ArrayList<Object> list = new ArrayList<>(4);
            list.add(existing);
            list.add(added);
            return list;
        } else {
            ((ArrayList) existing).add(added);
            return existing;
        }
    }

    public static final Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement, Function2 block, ResumableCallback continuation) {
        // The thread context is switched using countOrElement before the block runs and restored
        // in finally, so it is put back even when the block throws.
        Object lastFilteredToken = ThreadContextUtils.update(context, countOrElement);
        try {
            Object scopedContinuation = new ScopedContinuation(continuation, context);
            Object invoke;
            if (block == null) {
                invoke = CoroutineUtils.callWithContinuation(block, value, scopedContinuation);
            } else {
                // The block must take two arguments: the value and a continuation scoped to
                // context.
                ArityChecks.checkArity(2, block);
                invoke = block.invoke(value, scopedContinuation);
            }
            if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                continuation.getClass();
            }
            return invoke;
        } finally {
            ThreadContextUtils.restore(context, lastFilteredToken);
        }
    }

    @Override
    public long now() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so wall-clock
        // changes do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onStart(Object requestLifecycleState) {
        RequestInfo requestFinishedInfo = (RequestInfo) requestLifecycleState;
    }

    @Override
    public void onFinish(Object requestFinishedInfo) {
        RequestInfo requestFinishedInfo1 = (RequestInfo) requestFinishedInfo;
    }

    @Override
    public void onCancel(Object requestLifecycleState) {
        RequestInfo requestFinishedInfo = (RequestInfo) requestLifecycleState;
    }

    @Override
    public void onFeatureChecked(boolean enabled) {
        // The crash handler is installed only when the feature is enabled and FeatureShield has
        // not disabled CrashHandlerHolder. An install failure goes to
        // FeatureShield.handleThrowable instead of propagating.
        if (enabled) {
            // Reading the field makes sure the holder class is initialized.
            int state = CrashHandlerHolder.state;
            if (!FeatureShield.disabledClasses.contains(CrashHandlerHolder.class)) {
                try {
                    HandlerRegistry.handlers.add(new CrashHandler());
                    HandlerRegistry.install();
                } catch (Throwable throwable) {
                    FeatureShield.handleThrowable(CrashHandlerHolder.class, throwable);
                }
            }
        }
    }

    @Override
    public Object apply(Object id) {
        boolean condition;
        int kind = this.kind;
        // Kind 2 and the default branch behave the same: a string maps to whether it is non-empty,
        // and a null string throws NullPointerException.
        switch (kind) {
            case 2 -> {
                String string = (String) id;
                string.getClass();
                condition = string.length() > 0;
                return condition;
            }
            case 3 -> {
                Call<Integer> entriesCall = (Call) id;

                entriesCall.getClass();
                // The input Call is zipped with Call.of(1) through ArrayCombiner, then flattened
                // with the identity mapper and a concurrency limit of Integer.MAX_VALUE.
                Call noteCall = Call.of(1);

                ThreadScheduler.ArrayCombiner valuesFirst = new ThreadScheduler.ArrayCombiner<>();
                int bufferSize = FlowDefaults.bufferSize;

                Source[] sourcesArray = {entriesCall, noteCall};
                // The buffer size is validated before the zip source is built, so a non-positive
                // FlowDefaults.bufferSize fails here.
                CommonUtils.verifyPositive(bufferSize, "bufferSize");

                return new ZipSource<>(sourcesArray, valuesFirst, bufferSize).flatMap(Mappers.IDENTITY, Integer.MAX_VALUE);
            }
            default -> {
                String string = (String) id;
                string.getClass();
                condition = string.length() > 0;
                return condition;
            }
        }
    }

    @Override
    public ResultValue transform(ResultValue from, TransformContext context) {
        return from;
    }
}
