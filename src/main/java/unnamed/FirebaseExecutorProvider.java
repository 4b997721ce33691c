/*
 * Provider whose get builds a FirebaseExecutor from a cached thread pool, whose threads come from
 * a PriorityThreadFactory named "Firebase Blocking", paired with the scheduler obtained from
 * ExecutorsRegistrar.d.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseExecutorProvider implements Provider {
    public FirebaseExecutorProvider() {
    }

    @Override
    public final Object get() {
        final Lazy2<ScheduledExecutorService> lazyScheduler = ExecutorsRegistrar.a;
        // Each call to get creates a new thread pool.
        final ExecutorService service = Executors.newCachedThreadPool(
                    new PriorityThreadFactory("Firebase Blocking", 11, null)
                );

        return new FirebaseExecutor(service, ExecutorsRegistrar.d.get());
    }
}
