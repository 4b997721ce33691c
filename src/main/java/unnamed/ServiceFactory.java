/*
 * Koin definition function whose kind picks which object to build. It resolves every constructor
 * dependency from the Scope by class, and ignores the ParametersHolder. Kind 0 builds a
 * ContactHandler, kind 1 a SupportViewModel, and any other kind a BetOneViewModel.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactory implements Function2 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                // Each lookup passes no qualifier and no parameters, so it resolves only the
                // unnamed definition of that class and fails if none is registered.
                return new ContactHandler((Application) single.get(KotlinClasses.of(Application.class), null, null), (PreferenceStore) single.get(KotlinClasses.of(PreferenceStore.class), null, null));
            case 1:
                // Kind 1 needs only the Application.
                return new SupportViewModel((Application) single.get(KotlinClasses.of(Application.class), null, null));
            // Any kind other than 0 or 1 builds a BetOneViewModel, which needs all five dependencies
            // registered in the scope.
            default:
                return new BetOneViewModel((Application) single.get(KotlinClasses.of(Application.class), null, null), (BetOneRepository) single.get(KotlinClasses.of(BetOneRepository.class), null, null), (ApiRepository) single.get(KotlinClasses.of(ApiRepository.class), null, null), (PreferenceStore) single.get(KotlinClasses.of(PreferenceStore.class), null, null), (ResultDispatcher) single.get(KotlinClasses.of(ResultDispatcher.class), null, null));
        }
    }
}
