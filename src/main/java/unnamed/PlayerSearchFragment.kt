/*
 * Sets up a player search screen. It inflates its binding, attaches a list adapter with a scroll
 * listener and binds fragment events, the adapter's item clicks and the search box to view model
 * handlers. It then observes the view model's list, detail, message and loading outputs. Becoming
 * visible as a menu fragment also fires the visible event.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.common.view.CustomSearchEditText
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class PlayerSearchFragment : BaseFragment() {

    /**
     * Koin resolves this on first access with no synchronization, so it must only be read from one
     * thread.
     */
    @OptIn(KoinInternalApi::class)
    val viewModel: ForgotViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val koinScope = getKoinScope()
        resolveViewModel(ForgotViewModel::class, store, null, extras, null, koinScope, null)
    }

    val adapter = ValueSubject(PlayerAdapter())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PlayerSearchBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding must already exist here, having been set from createBinding. The scroll listener
        // gets the same adapter instance and loadMoreEvent.
        val recyclerView: RecyclerView = (binding!! as PlayerSearchBinding).listContainer.recyclerView
        recyclerView.adapter = adapter.current()
        recyclerView.addOnScrollListener(EndlessScrollListener(adapter.current()!!, loadMoreEvent))

        bindViewModel(viewModel)

        val m = binding!! as PlayerSearchBinding
        val vm = viewModel
        vm.compositeDisposable.emit(disposeBag)
        vm.bindInput(visibleEvent, ActionDispatcher3(vm, 25))
        vm.bindInput(startEvent, StartHandlers(vm, 24))
        // The refresh event and the search view's throttled click use the same handler kind, so
        // both trigger the same action.
        vm.bindInput(refreshEvent, ActionDispatcher2(vm, 21))
        vm.bindInput(retryEvent, MultiActionCallback(vm, 22))
        vm.bindInput(adapter.current()!!.itemClick, ItemClickHandlers(vm, 22))
        vm.bindInput(loadMoreEvent, CallbackHandler(vm, 26))
        val searchView: CustomSearchEditText = m.searchView
        val searchInput = searchView.binding.editText as EditText
        vm.bindInput(EditTextChanges(searchInput), ActionConsumer2(vm, 23))
        vm.bindInput(searchView.throttleClick, ActionDispatcher2(vm, 21))
        vm.bindInput(vm.refreshNotifier.signal, ActionCallback(vm, 19))

        observe(viewModel.listItems, ListObservers(this, 24))

        (viewModel).apply {
            val result1 = detailEvent
            val result2 = messageEvent
            val result3 = isLoading

            observe(result1, DetailObservers(this@PlayerSearchFragment, 25))
            observe(result2, MessageObservers(this@PlayerSearchFragment, 24))
            observe(result3, ActionDispatcher(this@PlayerSearchFragment, 20))
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only a change to visible emits; hiding the menu does nothing beyond the base call.
        if (menuVisible) {
            visibleEvent.emit(Unit)
        }
    }
}
