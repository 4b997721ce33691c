/*
 * Configures a KoinApplication in one of two ways, set by which constructor ran. Mode 0 registers
 * the modules and then runs the caller's block on the application. Mode 1 sets the logger level
 * and then registers the modules. target holds either the block or the level, and its cast in
 * invoke relies on mode matching it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import kotlin.Unit;

public final class KoinModuleLoader implements Function1 {
    public final int mode; public final List modules; public final Object target;
    public KoinModuleLoader(List list, Function1 function1) {
        this.mode = 0; this.modules = list; this.target = function1;
    }
    public KoinModuleLoader(List list, Level level) {
        this.mode = 1; this.target = level; this.modules = list;
    }
    @Override public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Function1 block = (Function1) this.target;
                KoinApplication startKoin = (KoinApplication) obj;
                startKoin.modules(this.modules);
                block.invoke(startKoin);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here, and only 0 and 1 are ever assigned.
            default:
                Level level = (Level) this.target;
                KoinApplication startKoin2 = (KoinApplication) obj;
                startKoin2.printLogger(level);
                startKoin2.modules(this.modules);
                return Unit.INSTANCE;
        }
    }
}
