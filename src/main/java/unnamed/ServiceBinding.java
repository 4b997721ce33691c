/*
 * Pairs a service source with a listener as a ServiceConnections.Listener, with both fixed at
 * construction.
 */
package unnamed;

public final class ServiceBinding implements ServiceConnections.Listener {
    public final ServiceSource source;
    public final ServiceListener listener;

    public ServiceBinding(ServiceSource source, ServiceListener listener) {
        this.source = source;
        this.listener = listener;
    }
}
