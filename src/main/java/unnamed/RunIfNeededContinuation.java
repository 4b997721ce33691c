/*
 * Continuation holding the suspended state of RunOnce.runIfNeeded. Resuming stores the result,
 * sets the sign bit of labelState and calls runIfNeeded again with this object, following the
 * Kotlin convention that marks a resumption rather than a fresh call.
 */
package unnamed;

@DebugMetadata(f = "DataStoreImpl.kt", l = {544, 497}, m = "runIfNeeded", c = "androidx.datastore.core.RunOnce")
public final class RunIfNeededContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final RunOnce  runOnce;
    public LockHandle mutex;
    public RunOnce lockOwner;

    public RunIfNeededContinuation(RunOnce runOnce, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.runOnce = runOnce;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.runOnce.runIfNeeded(this);
    }
}
