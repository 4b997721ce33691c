/*
 * Each handleAction call emits Unit on actionEvent; getRequestTag gives BaseViewModel the fixed
 * tag "action".
 */
package unnamed

import android.app.Application

/**
 * A screen's view model whose one user action is handed on as an event that the screen answers.
 */
open class ActionViewModel(application: Application) : BaseViewModel(application) {
    override fun getRequestTag(): String = "action"

    val actionEvent = EventSubject<Unit>()

    fun handleAction() = actionEvent.emit(Unit)
}
