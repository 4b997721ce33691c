/*
 * Has one method with no arguments, so a Kotlin lambda can be passed wherever a QueuedTask is
 * expected.
 */
package unnamed;

/**
 * A piece of work queued to run on the main thread (ShowMessageTask hands it on).
 */
public interface QueuedTask {
    void execute();
}
