/*
 * Cancels a pending network fetch and tells the fetch's listener and consumer about it.
 */
package unnamed;

import java.util.concurrent.Future;

public final class NetworkFetchCancelable extends ProducerCallbacksBase {
    public final Future future;
    public final UrlConnectionFetcher.FetchCallback fetchCallback;


    public NetworkFetchCancelable(Future future, UrlConnectionFetcher.FetchCallback callback) {
        this.future = future;
        this.fetchCallback = callback;
    }

    @Override
    public final void cancel() {
        // cancel(false) doesn't interrupt a running fetch. The callbacks run only if this call
        // actually cancelled the future, so a finished or already-cancelled fetch reports nothing.
        if (this.future.cancel(false)) {
            FetchJob job = this.fetchCallback.fetchJob;
            job.context.getListener().onCancelled(job.context, "NetworkFetchProducer");
            job.consumer.onCancellation();
        }
    }
}
