/*
 * Wraps a ResultProducer of ImageSource so each result passes through ResultObserver before
 * reaching the caller. produce wraps the consumer in an observer and hands it to the delegate with
 * the same LogEvent. The observer forwards null unchanged.
 */
package unnamed;

public final class FlowableWrapper implements ResultProducer<ImageSource> {
    public final ResultProducer<ImageSource> delegate;

    public static final class ResultObserver extends ForwardingCallback<ImageSource, ImageSource> {
        @Override
        public final void onNewResult(int requestId, Object obj) {
            ImageSource result = (ImageSource) obj;
            if (result == null) {
                this.consumer.onResult(requestId, null);
                return;
            }
            // A source that ImageSource.isReady rejects gets prepare called before it is
            // forwarded, on the same call.
            if (!ImageSource.isReady(result)) {
                result.prepare();
            }
            this.consumer.onResult(requestId, result);
        }

        public ResultObserver(ResultCallback result) {
            super(result);
        }
    }

    public FlowableWrapper(ResultProducer<ImageSource> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void produce(ResultCallback<ImageSource> consumer, LogEvent l) {
        ResultObserver resultObserver = new ResultObserver(consumer);
        this.delegate.produce(resultObserver, l);
    }
}
