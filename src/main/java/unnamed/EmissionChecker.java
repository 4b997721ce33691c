/*
 * Checks that an emission runs in the collector's coroutine context, one context element at a
 * time. invoke takes a running count and one element and returns the new count. The Job element
 * must trace back to the collector's Job through scoped parents, or an IllegalStateException is
 * thrown. Any other element adds one only when it is the very instance the collector holds, and
 * otherwise yields Integer.MIN_VALUE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmissionChecker implements Function2 {

    public final CheckedCollector collector;

    public EmissionChecker(CheckedCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object count, Object context) {
        int result = (Integer) count;
        CoroutineContext.Element element = (CoroutineContext.Element) context;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element collectorContext = this.collector.collectContext.get(key);
        if (key == CoroutineJob.Key.INSTANCE) {
            CoroutineJob collectorJob = (CoroutineJob) collectorContext;
            CoroutineJob emitterJob = (CoroutineJob) element;
            // Walk up the emitting job's scoped parents until the collector's job is reached.
            while (true) {
                if (emitterJob == null) {
                    emitterJob = null;
                    break;
                }

                // Stops at the collector's job, or at the first job that is not a ScopedCoroutine,
                // which is then compared as it is.
                if (emitterJob == collectorJob || !(emitterJob instanceof ScopedCoroutine)) {
                    break;
                }

                ParentHandle parentHandle = ((ScopedCoroutine) emitterJob).getParentHandle();
                if (parentHandle != null) {
                    emitterJob = parentHandle.getParent();
                    continue;
                }
                // Without a parent handle the chain ends here, so a non-null collectorJob can no
                // longer match.
                emitterJob = null;
            }

            if (emitterJob != collectorJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitterJob + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use \'channelFlow\' builder instead of \'flow\'").toString());
            }

            // Example: count 2 with a matching non-null job gives 3; when both jobs are null the
            // count stays 2.
            if (collectorJob != null) {
                ++result;
            }
        } else {
            // Identity comparison, not equals.
            if (element == collectorContext) {
                return result + 1;
            }

            result = Integer.MIN_VALUE;
        }

        return result;
    }
}
