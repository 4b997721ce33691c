/*
 * Keeps the support view model passed at construction and tags its own requests "service".
 */
package unnamed

import android.app.Application

/** A view model handed the support view model it works with (KoinDefinitionFactory's kind 4 builds it). */
class ServiceViewModel(application: Application, val service: SupportViewModel) : BaseViewModel(application) {
    override fun getRequestTag(): String = "service"
}
