/*
 * Declares callbacks for completion, a per-position result, failure and progress.
 */
package unnamed;

public interface ResultCallback<T> {

    void onComplete();

    void onResult(int position, Object data);

    void onFailure(Throwable throwable);

    void onProgress(float progress);

}
