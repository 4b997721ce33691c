/*
 * Links the registry's state provider to a lifecycle. attach registers the provider under key with
 * a saved-state registry and observes the lifecycle. On ON_DESTROY the flag clears and the
 * observer removes itself, so attach can run again afterwards.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {

    public final String key;
    public final Container registry;
    public boolean attached;

    public LifecycleAttachment(String key, Container registry) {
        this.key = key;
        this.registry = registry;
    }

    public final void attach(LifecycleHandle lifecycle, StateRegistry savedStateRegistry) {
        savedStateRegistry.getClass();
        lifecycle.getClass();
        // A second attach before destroy is reported through StateChecks.illegalState and returns
        // without registering the observer or provider again.
        if (attached) {
            StateChecks.illegalState("Already attached to lifecycleOwner");
            return;
        }
        attached = true;
        lifecycle.addObserver(this);
        StateProvider store = registry.store.provider;
        savedStateRegistry.registerProvider(this.key, store);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleHandle.Event event) {
        // Only ON_DESTROY matters; every other event leaves the attachment in place.
        if (event == LifecycleHandle.Event.ON_DESTROY) {
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
