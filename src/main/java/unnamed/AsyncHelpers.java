/*
 * Collects static helpers for awaiting a Play services Task from a coroutine, rejecting null map
 * entries and negative counts, building one coroutine scope per lifecycle, and drawing a random
 * int from an inclusive range. The class also implements three callback interfaces. Four shared
 * instances serve wherever such a callback is needed. The callbacks keep no state of their own;
 * the one exception is onChanged, which writes GlobalFlags.flagSet.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;

public final class AsyncHelpers implements EventConsumer, StateMonitor.Listener, TextPredicate {
    public static final AsyncHelpers taskAwaiter;

    public static final AsyncHelpers entryChecker;

    public static final AsyncHelpers rangeSampler;

    public static final AsyncHelpers lifecycleScopes;

    static {
        taskAwaiter = new AsyncHelpers();
        entryChecker = new AsyncHelpers();

        rangeSampler = new AsyncHelpers();

        lifecycleScopes = new AsyncHelpers();
    }

    /**
     * Returns the task's value at once when the task has already finished. Otherwise it registers
     * a completion listener on the direct executor and returns what result.getResult() gives back
     * to the calling coroutine.
     */
    public static final Object await(Task task, CoroutineContinuation continuation) {
        try {
            if (task.isComplete()) {
                // The exception is checked before the cancel flag, so a failed task reports its
                // own exception rather than a cancellation.
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            // The result is built on the intercepted continuation, and initCancellability is
            // called before the listener is attached.
            SuspendableResult result = new SuspendableResult<>(1, ContinuationUtils.intercepted(continuation));
            result.initCancellability();
            TaskCompletionListener listener = new TaskCompletionListener(result);
            task.addOnCompleteListener(DirectExecutors.DIRECT, listener);
            Object value = result.getResult();
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            return value;
        } catch (Throwable thrown) {
            // Checked exceptions from the task leave unchanged, without wrapping, through the
            // generic-cast rethrow.
            throw rethrowUnchecked(thrown);
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String text = String.valueOf(value);
            // 24 is the length of the fixed text "null key in entry: null=", so the builder needs
            // no regrowth.
            int capacity = text.length() + 24;
            String message = new StringBuilder(capacity).append("null key in entry: null=").append(text).toString();
            throw new NullPointerException(message);
        }
        if (value == null) {
            String text = String.valueOf(key);
            // 26 covers "null value in entry: " (21 characters) plus "=null" (5).
            int capacity = text.length() + 26;
            String message = new StringBuilder(capacity).append("null value in entry: ").append(text).append("=null").toString();
            throw new NullPointerException(message);
        }
    }

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            // 40 is the 29 characters of " cannot be negative but was: " plus 11 for the longest
            // int, "-2147483648".
            int capacity = name.length() + 40;
            String message = new StringBuilder(capacity).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Lazily creates and caches one scope per lifecycle in an atomic reference, so concurrent
     * callers all get whichever scope was stored first.
     */
    public static final LifecycleScope getLifecycleScope(ScopeOwner owner) {
        ScopedLifecycle lifecycle = owner.getLifecycle();
        AtomicHolder holder = lifecycle.scopeRef;
        while (true) {
            LifecycleScope scope = (LifecycleScope) ((AtomicReference) holder.ref).get();
            if (scope != null) {
                return scope;
            }
            // A fresh job and scope are built on each pass, and a scope that loses the race is
            // dropped without being launched.
            ParentJob job = new ParentJob();
            DispatcherBase defaultDispatcher = AppDispatchers.defaultDispatcher;
            CoroutineContext context = CoroutineContext.Element.a.c(job, MainDispatcherHolder.dispatcher.getImmediate());
            LifecycleScope newScope = new LifecycleScope(lifecycle, context);
            AtomicReference ref = (AtomicReference) holder.ref;
            // another thread may have stored a scope meanwhile; then read it on the next pass
            do {
                if (ref.compareAndSet(null, newScope)) {
                    DispatcherBase dispatcher = AppDispatchers.defaultDispatcher;
                    // Only the scope that won the compare-and-set launches
                    // LifecycleScopeRegistrar, so it runs once per stored scope.
                    CoroutineLaunch.launch(newScope, MainDispatcherHolder.dispatcher.getImmediate(), new LifecycleScopeRegistrar(newScope, null), 2);
                    return newScope;
                }
            } while (ref.get() == null);
        }
    }

    /**
     * Turns the inclusive range first..last into a half-open bound for generator.nextInt(from,
     * until).
     */
    public static final int nextInt(RandomSource.Shared random, IntRange range) {
        if (!range.isEmpty()) {
            int last = range.d;
            int first = range.a;
            // last + 1 is the exclusive bound; for example, 3..7 draws from nextInt(3, 8).
            if (last < Integer.MAX_VALUE) {
                last++;
                return RandomSource.generator.nextInt(first, last);
            }
            // When last is Integer.MAX_VALUE the bound can't grow, so the range shifts down by one
            // and the result shifts back up. For example, 5..MAX_VALUE draws from 4..MAX_VALUE-1
            // and then adds 1.
            if (first > Integer.MIN_VALUE) {
                first--;
                return RandomSource.generator.nextInt(first, last) + 1;
            }
            // Only the full int range reaches this line, where every int is allowed.
            return RandomSource.generator.nextInt();
        }
        // An empty range is reported with the range appended to this message.
        ArgumentErrors.illegalArgument(range, "Cannot get random in empty range: ");
        return 0;
    }

    public void handleEvent(EventSource source, SourceEvent event) {
    }

    @Override
    public final void accept(Object obj) {
        // Only casts the value, so anything that is not a Unit throws ClassCastException.
        Unit unit = (Unit) obj;
    }

    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        // True for any non-empty string and false for ""; a null argument throws
        // NullPointerException.
        return Boolean.valueOf(it.length() > 0);
    }


    @Override
    public final void onChanged(boolean dark) {
        // Only a true value is ever written, so this listener sets the flag but never clears it.
        if (dark) {
            GlobalFlags.flagSet = dark;
        }
    }

    /**
     * Casts to an unchecked type parameter so any Throwable, checked or not, leaves without a
     * throws clause. It never returns; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
