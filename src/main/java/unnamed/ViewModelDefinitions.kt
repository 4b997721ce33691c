package unnamed

import org.koin.core.module.Module

/** The screens' view models and the stores they use, as DependencyModule registers them. */
fun Module.addViewModelDefinitions() {
    DependencyModule().invoke(this)
}
