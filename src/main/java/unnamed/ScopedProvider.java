package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * Deferred supplier. Kind 0 builds a map of bound handlers, and any other kind drops the scope
 * (second) from a ScopedInstanceFactory (first).
 */
public final class ScopedProvider implements Function0 {

    public final Object first;
    public final Object second;

    public final int kind;

    public ScopedProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                HandlerRegistry factory = (HandlerRegistry) first;
                ServiceDefinition definition = (ServiceDefinition) second;
                ServiceScope scope = definition.scope;

                Map oldMap = (Map)factory.handlers.getValue();

                // Sized from the old map's entry count so copying does not grow the new map.
                int size = MapsKt.mapCapacity(oldMap.size());
                Map linkedHashMap = new LinkedHashMap(size);

                // Every handler is wrapped with the same definition's executors, dispatcher and
                // owner. LinkedHashMap keeps the old keys in iteration order.
                for(Map.Entry entry : (Set<Map.Entry>) oldMap.entrySet()) {
                    Object key = entry.getKey();
                    EntryHandler inst = (EntryHandler) entry.getValue();

                    ExecutorConfig executorConfig = definition.executors;

                    // These getClass() calls are null checks. A missing provider, dispatcher or
                    // executor fails here, before any handler is built.
                    ExecutorProvider sourceSelector = scope.getExecutorProvider(definition.sourceKey);
                    sourceSelector.getClass();

                    Dispatcher dispatcher = scope.getDispatcher();
                    dispatcher.getClass();
                    ExecutorService executorService = executorConfig.getPrimaryExecutor();
                    executorService.getClass();
                    ExecutorService secondaryExecutorService = executorConfig.getSecondaryExecutor();
                    secondaryExecutorService.getClass();

                    ScopeOwner owner = definition.owner;

                    linkedHashMap.put(key, new BoundHandler(inst, sourceSelector, dispatcher, executorService, secondaryExecutorService, owner));
                }

                return new ImmutableHashMap<>(linkedHashMap);
            default:
                // Drops the scope's instance (and runs its close callback).
                ((ScopedInstanceFactory) first).drop((Scope) second);
                return Unit.INSTANCE;
        }
    }
}
