/*
 * One Function2 class whose kind, fixed at construction, picks one of six unrelated two-argument
 * functions. Kinds 0 and 1 are fold steps over coroutine context elements. Kinds 2 to 4, and any
 * other value, are Koin definitions: they take a Scope and a ParametersHolder and build an object,
 * resolving its constructor dependencies from the scope by class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinDefinitionFactory implements Function2 {
    public final int kind;

    public KoinDefinitionFactory(int element) {
        this.kind = element;
    }

    @Override
    public final Object invoke(Object accumulator, Object element) {
        // Any kind outside 0 to 4 falls to the default branch and builds a StorageDirectory.
        switch (this.kind) {
            case 0: {
                String str = (String) accumulator;
                CoroutineContext.Element overflow = (CoroutineContext.Element) element;
                boolean context = false;
                // Null checks on both arguments: getClass throws NullPointerException for null.
                str.getClass();
                overflow.getClass();
                // Joins element descriptions without a leading separator. An empty accumulator
                // with element A gives "A", and then "A" with element B gives "A, B".
                if (str.length() == 0) {
                    context = true;
                }
                if (context) {
                    return overflow.toString();
                }
                return str + ", " + overflow;
            }
            // Fold step that stays true once any CopyableThreadContextElement has been seen.
            case 1: {
                boolean removed = (Boolean) accumulator;
                CoroutineContext.Element overflow = (CoroutineContext.Element) element;
                if (removed || (overflow instanceof CopyableThreadContextElement)) {
                    return true;
                }
                return false;
            }
            case 2: {
                Scope $this$single = (Scope) accumulator;
                ParametersHolder it = (ParametersHolder) element;
                $this$single.getClass();
                it.getClass();
                // Ignores the scope and the parameters and creates a new BetOneRepository each
                // time it runs; how often Koin runs it depends on the definition it is registered
                // under.
                return new BetOneRepository();
            }
            case 3: {
                Scope $this$viewModel = (Scope) accumulator;
                ParametersHolder it2 = (ParametersHolder) element;
                $this$viewModel.getClass();
                it2.getClass();
                // Each get resolves by class with no qualifier and no parameters, so a definition
                // for each of these types must be reachable from the scope, or Koin fails the
                // resolution.
                Application application = (Application) $this$viewModel.get(KotlinClasses.of(Application.class), null, null);
                Object obj = $this$viewModel.get(KotlinClasses.of(BetOneRepository.class), null, null);
                Object deductedGloss = $this$viewModel.get(KotlinClasses.of(PreferenceStore.class), null, null);
                Object def = $this$viewModel.get(KotlinClasses.of(HistoryConfig.class), null, null);
                // The argument order must match the constructor: application, repository,
                // preference store, history config, result dispatcher.
                return new BetOneConfirmationViewModel(application, (BetOneRepository) obj, (PreferenceStore) deductedGloss, (HistoryConfig) def, (ResultDispatcher) $this$viewModel.get(KotlinClasses.of(ResultDispatcher.class), null, null));
            }
            case 4: {
                Scope $this$viewModel2 = (Scope) accumulator;
                ParametersHolder it3 = (ParametersHolder) element;
                $this$viewModel2.getClass();
                it3.getClass();
                // Resolves an Application and a SupportViewModel from the scope.
                return new ServiceViewModel((Application) $this$viewModel2.get(KotlinClasses.of(Application.class), null, null), (SupportViewModel) $this$viewModel2.get(KotlinClasses.of(SupportViewModel.class), null, null));
            }
            default: {
                Scope $this$singleQualifier2 = (Scope) accumulator;
                ParametersHolder it4 = (ParametersHolder) element;
                $this$singleQualifier2.getClass();
                it4.getClass();
                // The default branch needs a Context to be resolvable in the scope.
                return new StorageDirectory((Context) $this$singleQualifier2.get(KotlinClasses.of(Context.class), null, null));
            }
        }
    }
}
