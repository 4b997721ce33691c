/*
 * Registers a bean definition as a factory by hand. It wraps the definition in a
 * FactoryInstanceFactory, which builds a new instance on every request, and indexes it under the
 * definition's primary type so lookups by that type find it.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/** What Koin's `factory { }` does with a definition: wraps it and indexes it under its type. */
object KoinFactories {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun register(definition: BeanDefinition<*>, module: Module): FactoryInstanceFactory<*> =
        FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
