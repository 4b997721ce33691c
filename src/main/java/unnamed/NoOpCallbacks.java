/*
 * Producer callbacks that ignore cancellation, prefetch and priority changes; subclasses can
 * override any of them.
 */
package unnamed;

public class NoOpCallbacks implements ProducerCallbacks {
    @Override
    public void onCancelled() {
        // noop
    }

    @Override
    public void onPrefetchChanged() {
        // noop
    }

    @Override
    public void onPriorityChanged() {
        // noop
    }
}
