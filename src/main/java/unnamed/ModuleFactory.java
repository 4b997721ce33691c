/*
 * Acts as a two-argument function whose kind selects its job. Kind 0 is a fold step that adds a
 * coroutine context element while keeping any continuation interceptor outermost. The other kinds
 * are Koin factories that take a Scope and a ParametersHolder and resolve their dependencies from
 * the scope.
 */
package unnamed;

import android.app.Application;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ModuleFactory implements Function2 {
    /**
     * Set once at construction and checked on every invoke to choose the branch.
     */
    public final int kind ;

    public ModuleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext result;
        int i = this.kind;
        if (i == 0) {
            CoroutineContext coroutineContext = (CoroutineContext) obj;
            CoroutineContext.Element element = (CoroutineContext.Element) obj2;
            // Removing the element's own key first means an element with a repeated key replaces
            // the old one instead of being held twice.
            CoroutineContext removed = coroutineContext.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // When nothing else remains, the element alone is the result.
            if (removed != empty) {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = removed.get(interceptorKey);
                // An interceptor in the rest is pulled out and re-added outermost, so it stays
                // last. Example: rest (Job, Interceptor) plus Name gives ((Job, Name),
                // Interceptor); rest holding only the interceptor plus Name gives (Name,
                // Interceptor).
                if (interceptor == null) {
                    result = new CombinedContext(removed, element);
                } else {
                    CoroutineContext left = removed.minusKey(interceptorKey);
                    if (left == empty) {
                        result = new CombinedContext(element, interceptor);
                    } else {
                        result = new CombinedContext(new CombinedContext(left, element), interceptor);
                    }
                }
            } else {
                result = element;
            }
            return result;
        }
        // Kind 1 returns a fresh ApiRepository and ignores the scope. Kinds 2 and 3 build view
        // models, and any other kind builds a StorageHolder.
        if (i != 1) {
            if (i == 2) {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // Each dependency is resolved from the scope with no qualifier and no parameters,
                // in constructor argument order.
                return new BetThreeViewModel((Application) scope.get(KotlinClasses.of(Application.class), null, null), (BetOneRepository) scope.get(KotlinClasses.of(BetOneRepository.class), null, null), (ApiRepository) scope.get(KotlinClasses.of(ApiRepository.class), null, null), (PreferenceStore) scope.get(KotlinClasses.of(PreferenceStore.class), null, null), (ResultDispatcher) scope.get(KotlinClasses.of(ResultDispatcher.class), null, null));
            }
            if (i != 3) {
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                return new StorageHolder((StorageDirectory) scope2.get(KotlinClasses.of(StorageDirectory.class), null, null));
            }
            Scope scope3 = (Scope) obj;
            ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
            return new WithdrawViewModel((Application) scope3.get(KotlinClasses.of(Application.class), null, null), (ApiRepository) scope3.get(KotlinClasses.of(ApiRepository.class), null, null), (ResultDispatcher) scope3.get(KotlinClasses.of(ResultDispatcher.class), null, null));
        }
        Scope scope4 = (Scope) obj;
        ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
        return new ApiRepository();
    }
}
