/*
 * Shows a paged list whose adapter lives in a ValueSubject and links the fragment's triggers to
 * the view model's inputs and its outputs back to fragment callbacks. onViewCreated attaches the
 * adapter and an endless-scroll listener before binding, so scrolling can fire loadMoreTrigger.
 * menuVisibleTrigger, retryTrigger and swipeRefreshTrigger share one handler code, so becoming
 * visible reloads the same way a retry does.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class ItemListFragment : BaseFragment() {
    private val viewModel: TurnoverBonusCommissionViewModel by viewModel()

    /**
     * The initial EditableItemModel keeps adapter.value non-null, which the !! reads below rely
     * on.
     */
    val adapter = ValueSubject(EditableItemModel())

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return ItemListBinding.inflate(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bankRecyclerView = (binding as ItemListBinding).listLayout.recyclerView
        bankRecyclerView.adapter = adapter.value
        bankRecyclerView.addOnScrollListener(
            EndlessScrollListener(
                adapter.value!!,
                loadMoreTrigger
            )
        )
        bindViewModel(viewModel)
        val itemListBinding = binding as ItemListBinding
        val input = viewModel
        // Giving the view model the fragment's disposeBag ties its input subscriptions to that
        // bag.
        input.compositeDisposable.accept(disposeBag)
        input.observeInput(menuVisibleTrigger, ResultDispatcher2(input, 28))
        input.observeInput(adapter.value!!.itemClick, ViewModelAction(input, 27))
        input.observeInput(refreshTrigger, CommissionEventHandler(input, 1))
        input.observeInput(retryTrigger, ResultDispatcher2(input, 28))
        input.observeInput(swipeRefreshTrigger, ResultDispatcher2(input, 28))
        input.observeInput(loadMoreTrigger, PagingAction(input, 6))
        // Output handlers are keyed by the integer passed with this fragment, so each code must
        // match the value it receives.
        observeOutput(viewModel.itemList, ActionConsumer3(this, 16))
        val output = viewModel
        observeOutput(output.totalAmount, StateCallback(this, 24))
        observeOutput(output.noMoreData, ActionDispatcher3(this, 7))
        observeOutput(output.progressState, ActionDispatcher3(this, 2))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only a change to visible fires the trigger; hiding the fragment sends nothing.
        if (menuVisible) {
            menuVisibleTrigger.accept(Unit)
        }
    }
}
