/*
 * Runs an image fetch on the given executor. produceResults wraps the subclass's decodeInternal in
 * a cancellable FetchRunnable and passes it the consumer. The runnable reports success or failure
 * to the context's listener and stores the image's color space as a context extra. A cancellation
 * requested on the context cancels that runnable, and disposeResult closes any result handed to it
 * through ImageData.closeSafely. Subclasses can use decodeStream to read a stream into a pooled
 * buffer and wrap it as ImageData.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public abstract class AbstractFetchProducer implements ImageProducer<ImageData> {

    public final Executor executor;
    public final BufferFactory byteArrayPool;

    public AbstractFetchProducer(Executor executor, BufferFactory byteArrayPool) {
        this.executor = executor;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final void produceResults(ImageConsumer<ImageData> consumer, FetchContext context) {
        FetchListener listener = context.getListener();
        FetchRequest imageRequest = context.getRequest();
        context.putOrigin("local", "fetch");
        FetchRunnable<ImageData> producerRunnable = new FetchRunnable<ImageData>(consumer, listener, context, getProducerName()) {
            @Override
            public final void disposeResult(Object o) {
                ImageData.closeSafely((ImageData) o);
            }

            @Override
            public final Object getResult() throws IOException {
                // A null decode is reported as an unsuccessful finish and gives a null result. On
                // success, prepare runs before the success report and verify runs after it.
                ImageData image = decodeInternal(imageRequest);
                if (image == null) {
                    listener.onProducerFinished(context, getProducerName(), false);
                    context.putOrigin("local", "fetch");
                    return null;
                }
                image.prepare();
                listener.onProducerFinished(context, getProducerName(), true);
                context.putOrigin("local", "fetch");
                image.verify();
                context.putExtra(image.colorSpace, "image_color_space");
                return image;
            }
        };
        ContextCallbacks cancellationSignal = new ContextCallbacks() {
            @Override
            public final void onCancellationRequested() {
                producerRunnable.cancel();
            }
        };
        // The callback is registered before the runnable is queued, so a cancellation requested
        // once the task is queued can reach producerRunnable.
        context.addCallbacks(cancellationSignal);
        executor.execute(producerRunnable);
    }

    public abstract ImageData decodeInternal(FetchRequest imageRequest) throws IOException;

    public abstract String getProducerName();

    public final ImageData decodeStream(InputStream inputStream, int length) throws IOException {
        CloseableRef s = null;
        try {
            BufferFactory pool = byteArrayPool;
            // A length of zero or less sends the stream to newBuffer with no size. A positive
            // length is passed on to newBufferOfSize.
            s = length <= 0 ? CloseableRef.of(pool.newBuffer(inputStream), CloseableRef.DEFAULT_RELEASER) : CloseableRef.of(pool.newBufferOfSize(inputStream, length), CloseableRef.DEFAULT_RELEASER);
            return new ImageData(s);
        } finally {
            // The input stream and s are closed on every path, including when buffering throws. In
            // that case closeSafely is reached with s still null.
            Closeables.closeQuietly(inputStream);
            CloseableRef.closeSafely(s);
        }
    }
}
