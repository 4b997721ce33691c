/*
 * Handles the finished disk-cache lookup task for DiskCacheProducer and picks one of three
 * outcomes: cancellation, passing the request to the next producer on failure or a miss, or
 * delivering the cached image as the final result. Each outcome is reported to the event listener
 * under the name "DiskCacheProducer" before the result callback is used.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DiskCacheConsumer implements TaskContinuation<ImageSource, Void> {
    public final ResultCallback consumer;
    public final ProducerEventListener listener;
    public final DiskCacheProducer producer;
    public final LogEvent producerContext;

    public DiskCacheConsumer(DiskCacheProducer producer, ProducerEventListener listener, LogEvent producerContext, ResultCallback consumer) {
        this.producer = producer;
        this.listener = listener;
        this.producerContext = producerContext;
        this.consumer = consumer;
    }

    @Override // unnamed.TaskContinuation
    public final void then(PendingTask task) {
        boolean cancelled;
        DiskCacheProducer producer = this.producer;
        ProducerEventListener listener = this.listener;
        ResultCallback resultCallback = this.consumer;
        LogEvent producerContext = this.producerContext;
        // The cancelled flag is read under the task's lock, the same lock that guards the result
        // read below.
        synchronized (task.lock) {
            cancelled = task.cancelled;
        }
        // A fault whose error is a CancellationException counts as cancellation rather than
        // failure, so the request is not passed on to the next producer.
        if (cancelled || (task.isFaulted() && (task.getError() instanceof CancellationException))) {
            listener.onProducerCancellation(producerContext, "DiskCacheProducer");
            resultCallback.onCancellation();
        } else if (task.isFaulted()) {
            listener.onProducerFailure(producerContext, "DiskCacheProducer", task.getError(), null);
            producer.nextProducer.produceResults(resultCallback, producerContext);
        } else {
            Object result;
            synchronized (task.lock) {
                result = task.result;
            }
            ImageSource imageSource = (ImageSource) result;
            if (imageSource != null) {
                listener.onProducerSuccess(producerContext, "DiskCacheProducer", DiskCacheProducer.getExtraMap(listener, producerContext, true, imageSource.getSize()));
                listener.onProducerReached(producerContext, "DiskCacheProducer", true);
                producerContext.setOrigin("disk");
                resultCallback.onProgressUpdate(1.0f);
                // Passes 1 together with the image, then closes the image source here once
                // onNewResult returns.
                resultCallback.onNewResult(1, imageSource);
                imageSource.close();
                return;
            }
            // A null result is a cache miss: success is reported with a found flag of false and
            // size 0, and the next producer then handles the request.
            listener.onProducerSuccess(producerContext, "DiskCacheProducer", DiskCacheProducer.getExtraMap(listener, producerContext, false, 0));
            producer.nextProducer.produceResults(resultCallback, producerContext);
        }
    }
}
