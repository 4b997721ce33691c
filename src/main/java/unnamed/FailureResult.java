/*
 * Carries the throwable of a failed request together with its request handle.
 */
package unnamed;

public final class FailureResult<T> extends DataResult<T> {
  public final Throwable throwable;

  public FailureResult(int requestHandle, Throwable throwable) {
    super(requestHandle);
    this.throwable = throwable;
  }
}
