/*
 * Resumes an awaiting continuation once a job finishes. A failed job state resumes it with the
 * failure's cause, and any other state resumes it with the unwrapped value.
 */
package unnamed;

public final class CoroutineResumer<T> extends AbstractJobCoroutine {

    public final JobCore.AwaitContinuation continuation;

    public CoroutineResumer(JobCore.AwaitContinuation continuation) {
      this.continuation = continuation;
}

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        Object state = this.getJob().getState();

        // The cause is handed to the awaiter as a failure result, not as a value.
        if (state instanceof FailedState) {
            JobCore.AwaitContinuation cont = this.continuation;
            Outcome.Companion companion = Outcome.Companion;
            cont.resumeWith(ResultKt.createFailure(((FailedState) state).cause));
        } else {
            JobCore.AwaitContinuation cont = this.continuation;
            Outcome.Companion companion = Outcome.Companion;
            cont.resumeWith(JobStates.unwrapState(state));
        }
}
}
