/*
 * showModel runs whenever the model changes or the screen fires inputInitialize. It pushes the
 * options list and title, or emits cancel when no model is held. A tap goes through onItemClicked,
 * which pairs the model's dropDownType with the row position and hands the pair to
 * ActionDispatcher3.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.base.SpinnerOutputModel
import io.reactivex.rxjava3.core.Observable

/**
 * The picker screen's state: the options of the SpinnerModel it was opened with, its title, and
 * the choice (or cancel) that closes it. The screen sends inputInitialize once it listens.
 */
class SpinnerViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "spinner_picker"

    /** The screen's lifecycle events. */
    val screenLifecycle = ValueSubject<Observable<Lifecycle.Event>>()
    val spinnerModel = ValueSubject<SpinnerModel>()
    val inputInitialize = EventSubject<Unit>()

    val list = ValueSubject<ArrayList<SpinnerModelListData?>>()
    val toolbarTitle = ValueSubject<String>()
    val selectedItem = EventSubject<SpinnerOutputModel>()
    val cancel = EventSubject<Unit>()

    init {
        subscribeOnMain(inputInitialize) { showModel() }
        subscribeOnMain(spinnerModel) { showModel() }
    }

    /** Shows the options and title of the model; with no model the picker closes. */
    private fun showModel() {
        val model = spinnerModel.current()
        if (model == null) {
            cancel.emit(Unit)
            return
        }
        list.emit(model.spinnerList)
        // The title falls back from titleLabel to the titleId string resource, then to an empty
        // string. For example, titleLabel null with titleId set gives that resource's text.
        toolbarTitle.emit(model.titleLabel ?: model.titleId?.let { getApplication<Application>().getString(it) } ?: "")
    }

    /**
     * dropDownType is null when no model is held, and the output is still dispatched.
     */
    fun onItemClicked(position: Int) =
        ActionDispatcher3(this, 18).accept(SpinnerOutputModel(spinnerModel.current()?.dropDownType, position))
    /** The provider chosen (SwitchConsumer): the model, its label, id and index. */
    @JvmField val selectedModel = ValueSubject<com.evneren.star4d.base.SpinnerProviderModel>()
    @JvmField val selectedLabel = ValueSubject<String>()
    @JvmField val selectedId = ValueSubject<Int>()
    @JvmField val selectedExtra = ValueSubject<Int?>()
}
