package unnamed;

import android.app.Application;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * kind selects the function. 0 merges coroutine contexts; every other kind builds an instance from
 * the Koin scope.
 */
public final class ModuleFactory implements Function2 {
    public final int kind ;

    public ModuleFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext result;
        int i = this.kind;
        // Any element with the same key is removed first, so the new element replaces it.
        if (i == 0) {
            CoroutineContext coroutineContext = (CoroutineContext) obj;
            CoroutineContext.Element element = (CoroutineContext.Element) obj2;
            CoroutineContext removed = coroutineContext.C(element.getKey());
            kotlin.coroutines.e empty = kotlin.coroutines.e.a;
            // If an interceptor remains, it is taken out and wrapped around the rest. This keeps
            // it at the same place in the chain whatever is added.
            if (removed != empty) {
                kotlin.coroutines.d.a interceptorKey = kotlin.coroutines.d.m;
                kotlin.coroutines.d interceptor = removed.l(interceptorKey);
                if (interceptor == null) {
                    result = new kotlin.coroutines.c(element, removed);
                } else {
                    CoroutineContext left = removed.C(interceptorKey);
                    if (left == empty) {
                        result = new kotlin.coroutines.c(interceptor, element);
                    } else {
                        result = new kotlin.coroutines.c(interceptor, new kotlin.coroutines.c(element, left));
                    }
                }
            } else {
                // Nothing else left, so the element alone is the context.
                result = element;
            }
            return result;
        }
        // Kind 1 returns a fresh AppSession and ignores the scope. Kinds 2 and 3 build view
        // models, and any other kind builds a StorageHolder.
        if (i != 1) {
            if (i == 2) {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // Dependencies are resolved without qualifier or parameters; parametersHolder is
                // never read.
                return new BetThreeViewModel((Application) scope.get(KotlinClasses.of(Application.class), null, null), (BetOneRepository) scope.get(KotlinClasses.of(BetOneRepository.class), null, null), (ApiRepository) scope.get(KotlinClasses.of(ApiRepository.class), null, null), (PreferenceStore) scope.get(KotlinClasses.of(PreferenceStore.class), null, null), (ResultDispatcher) scope.get(KotlinClasses.of(ResultDispatcher.class), null, null));
            }
            if (i != 3) {
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                return new StorageHolder((StorageDirectory) scope2.get(KotlinClasses.of(StorageDirectory.class), null, null));
            }
            Scope scope3 = (Scope) obj;
            ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
            return new AffiliateViewModel((Application) scope3.get(KotlinClasses.of(Application.class), null, null), (AppSession) scope3.get(KotlinClasses.of(AppSession.class), null, null), (ResultDispatcher) scope3.get(KotlinClasses.of(ResultDispatcher.class), null, null));
        }
        Scope scope4 = (Scope) obj;
        ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
        return new AppSession();
    }
}
