/*
 * Dependency factory whose kind picks what invoke builds from a Koin scope: 0 builds a
 * MaintenanceViewModel, 1 a BonusCommissionViewModel and 2 a BetDialogViewModel. Any other value
 * builds a DpConverter from the scope's Android context. Each branch resolves its dependencies
 * from the scope at call time and returns a new object.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinDefinitionFactory2 implements Function2 {

    public final int kind;

    public KoinDefinitionFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        switch (kind) {
            case 0:
                Scope scope = (Scope) scopeObject;
                ParametersHolder holder = (ParametersHolder) parametersObject;
                // The getClass calls only reject null arguments with NullPointerException; the
                // parameters holder is otherwise unused.
                scope.getClass();
                holder.getClass();
                return new MaintenanceViewModel((Application) scope.get(KotlinClasses.of(Application.class), null, null), (ConfigRepository) scope.get(KotlinClasses.of(ConfigRepository.class), null, null));
            case 1:
                scope = (Scope) scopeObject;
                holder = (ParametersHolder) parametersObject;
                scope.getClass();
                holder.getClass();
                return new BonusCommissionViewModel((Application) scope.get(KotlinClasses.of(Application.class), null, null), (ApiRepository) scope.get(KotlinClasses.of(ApiRepository.class), null, null));
            case 2:
                scope = (Scope) scopeObject;
                holder = (ParametersHolder) parametersObject;
                scope.getClass();
                holder.getClass();
                return new BetDialogViewModel((Application) scope.get(KotlinClasses.of(Application.class), null, null));
            // Any kind outside 0 to 2, negative values included, falls through here.
            default:
                scope = (Scope) scopeObject;
                holder = (ParametersHolder) parametersObject;
                scope.getClass();
                holder.getClass();
                return new DpConverter(ModuleExtKt.androidContext(scope));
        }
    }
}
