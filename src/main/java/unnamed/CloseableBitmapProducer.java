/*
 * Adapts a producer of ImageSource results into one of ClosableRef results. Each incoming result
 * has a reference opened on its image and is forwarded to the wrapped consumer with the same
 * status.
 */
package unnamed;

import java.util.Objects;

public final class CloseableBitmapProducer implements Producer<ClosableRef<DecodedImage>> {
  public final Producer<ImageSource> mInputProducer;

  public CloseableBitmapProducer(Producer<ImageSource> inputProducer) {
    mInputProducer = Objects.requireNonNull(inputProducer);
  }

  @Override
  public void produceResults(ResultCallback<ClosableRef<DecodedImage>> consumer, RequestContext context) {
    mInputProducer.produceResults(new ResultConsumer(Objects.requireNonNull(consumer)), context);
  }

  public final class ResultConsumer extends ForwardingConsumer<ImageSource, ClosableRef<DecodedImage>> {

    public ResultConsumer(ResultCallback<ClosableRef<DecodedImage>> consumer) {
      super(consumer);
    }

    @Override
    public void handleResult(final int newStatus, Object value) {
      ImageSource inputValue = (ImageSource) value;
      ClosableRef ref = null;
      try {
        // Null or invalid input reaches the consumer as a null ref, with the status unchanged.
        if (ImageSource.isValid(inputValue) && ((inputValue) != null)) {
          ref = ClosableRef.of(inputValue.image);
        }
        consumer.onResult(newStatus, ref);
      } finally {
        // Runs even if onResult throws, so this method's own reference is released once the call
        // ends.
        ClosableRef.release(ref);
      }
    }
  }
}
