/*
 * Groups dependency definitions into four Koin modules: network, view models, repositories and
 * primitive storage.
 */
package unnamed

import org.koin.dsl.module

object KoinModules {
    val networkModule = module { addDefinition() }
    val viewModelModule = module { addViewModelDefinitions() }
    val repositoryModule = module { addRepositoryDefinitions() }
    val storageModule = module { addPrimitiveStorageDefinitions() }
}
