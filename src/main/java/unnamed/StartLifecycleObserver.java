/*
 * Runs a pending action once, at the first ON_START, then stops listening.
 */
package unnamed;

public final class StartLifecycleObserver implements LifecycleEventObserver {

    public final     Lifecycle lifecycle;
    public final PendingAction    startAction;

    public StartLifecycleObserver(Lifecycle lifecycle,
                                      PendingAction startAction) {
        this.lifecycle = lifecycle;
        this.startAction = startAction;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Removing itself first means a later ON_START never repeats the action, even if
            // perform throws.
            this.lifecycle.removeObserver(this);
            this.startAction.perform();
        }

    }
}
