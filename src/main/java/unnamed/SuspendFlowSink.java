/*
 * Receives values through two continuation-taking calls and signals the end with complete.
 */
package unnamed;

import kotlin.Unit;

public interface SuspendFlowSink<T> {
    Object send(Object value, FlowContinuation action);

    Object emit(Object value, EmitContinuation continuation);

    Unit complete();
}
