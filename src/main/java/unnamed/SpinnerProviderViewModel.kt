/*
 * The screen feeds a group into curGroup and fires inputInitialize once it listens. Either one
 * reruns showGroup, which refills the provider list and title, or closes the picker when no group
 * is held. A pick copies the group with the chosen index and posts the copy through the result
 * dispatcher before closing.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.evneren.star4d.base.SpinnerProviderModel
import io.reactivex.rxjava3.core.Observable

/**
 * The provider picker's state: the group it was opened with, its title, and the picked provider,
 * which goes to the listeners as "PROVIDER_SELECTION" before the picker closes.
 */
class SpinnerProviderViewModel(
    application: Application,
    private val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "spinner_provider_picker"

    /** The screen's lifecycle events. */
    val screenLifecycle = ValueSubject<Observable<Lifecycle.Event>>()
    /**
     * The group the picker was opened with; selectProvider reads it as well.
     */
    val curGroup = ValueSubject<SpinnerProviderModel>()
    val inputInitialize = EventSubject<Unit>()

    val group = ValueSubject<SpinnerProviderModel>()
    val clearProviderList = EventSubject<Unit>()
    val toolbarTitle = ValueSubject<String>()
    val cancel = EventSubject<Unit>()

    init {
        subscribeOnMain(inputInitialize) { showGroup() }
        subscribeOnMain(curGroup) { showGroup() }
    }

    /** Shows the group's providers; with no group the picker closes. */
    private fun showGroup() {
        val model = curGroup.current()
        if (model == null) {
            cancel.emit(Unit)
            return
        }
        // Emitted before group, so the list is emptied before the group's providers arrive, since
        // showGroup can run on both triggers.
        clearProviderList.emit(Unit)
        group.emit(model)
        toolbarTitle.emit(model.titleLabel ?: "")
    }

    fun selectProvider(index: Int) {
        // Without a group the tap is ignored and the picker stays open.
        val model = curGroup.current() ?: return
        val picked = model.copy(index = index)
        resultDispatcher.post("PROVIDER_SELECTION") { it.putExtra("OBJECT", picked) }
        cancel.emit(Unit)
    }
    @JvmField val selectedProvider = ValueSubject<SpinnerProviderModel>()
    @JvmField val selectedId = ValueSubject<String>()
    @JvmField val selectedIndex = ValueSubject<Int>()
    @JvmField val selectedLabel = ValueSubject<String>()
}
