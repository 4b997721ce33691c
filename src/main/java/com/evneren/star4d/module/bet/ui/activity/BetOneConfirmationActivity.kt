/*
 * Shows a bet confirmation screen built from a CustomPlaceBetParam that arrives in the launching
 * Intent. onCreate pushes that parameter into a subject, inflates the layout by hand and attaches
 * a pool grid and a number list adapter. It then forwards subjects to the view model and observes
 * its outputs, and it fires initSubject last so that onInitView runs only after every subscription
 * and observer is in place. View model outputs update the date, pool and number lists, and a
 * successful bet returns RESULT_OK and closes the screen.
 */
package com.evneren.star4d.module.bet.ui.activity

import unnamed.LiveDataFactory

import unnamed.ValueSubject

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.body.CustomPlaceBetParam
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionCallback
import unnamed.ActionConsumer2
import unnamed.ActivityBetOneConfirmationBinding
import unnamed.BaseActivity
import unnamed.BetNumberAdapter
import unnamed.BetNumberListener
import unnamed.BetOneConfirmationViewModel
import unnamed.NumberListLayoutBinding
import unnamed.PoolAdapter
import unnamed.EventSubject
class BetOneConfirmationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything else reads it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBetOneConfirmationBinding
    private val viewModel by viewModel<BetOneConfirmationViewModel>()

    val placeBetParamSubject: ValueSubject<CustomPlaceBetParam> = LiveDataFactory.createDataSubject()
    /**
     * Created eagerly, unlike the number list adapter, which is only published in
     * initViewAndBinding.
     */
    val poolAdapterSubject: ValueSubject<PoolAdapter> = ValueSubject(PoolAdapter())
    val numberListAdapterSubject: ValueSubject<BetNumberAdapter> = LiveDataFactory.createDataSubject()
    /**
     * These index events are forwarded one-to-one to the matching view model handlers in
     * initViewModel.
     */
    val indexAddedSubject = EventSubject<Int>()
    val indexRemovedSubject = EventSubject<Int>()
    val indexSelectedSubject = EventSubject<Int>()
    val indexClearedSubject = EventSubject<Int>()

    override fun getToolbarTitle(): String = getString(R.string.bet_now)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the bet parameters passed under the "OBJECT" extra.
        val intent: Intent? = intent
        if (intent != null) {
            // Because extraClass is CustomPlaceBetParam, the value comes from the Parcelable
            // branch when that class implements Parcelable, and is otherwise null.
            val extraClass: KClass<*> = CustomPlaceBetParam::class
            val extra: Any? = when {
                extraClass == String::class -> intent.getStringExtra("OBJECT")
                extraClass == Int::class -> intent.getIntExtra("OBJECT", 0)
                extraClass == Double::class -> intent.getDoubleExtra("OBJECT", 0.0)
                extraClass == Boolean::class -> intent.getBooleanExtra("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(CustomPlaceBetParam::class.java) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("OBJECT", CustomPlaceBetParam::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("OBJECT") as? CustomPlaceBetParam
                    }

                else -> null
            }
            (extra as? CustomPlaceBetParam)?.let { placeBetParamSubject.onNext(it) }
        }

        // Order matters here: the binding must exist before views and observers are wired, and
        // initSubject fires only after initViewModel has subscribed to it.
        binding = inflateBinding()
        initViewAndBinding()
        setupBinding(binding)
        bindViewModel(viewModel)
        initViewModel()
        initSubject.onNext(Unit)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onCreate, so the adapter already exists when its saved state is
        // restored.
        numberListAdapterSubject.value?.restoreStates(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        numberListAdapterSubject.value?.saveStates(outState)
    }

    override fun getShouldShowHomeUp(): Boolean = true

    private fun inflateBinding(): ActivityBetOneConfirmationBinding {
        val view = layoutInflater.inflate(R.layout.activity_bet_one_confirmation, null, false)
        // The id tracks the view currently being looked up, so the exception below names the first
        // required view that is missing.
        var id = R.id.confirmButton
        val confirmButton = ViewBindings.findChildViewById(view, R.id.confirmButton) as MaterialButton?
        if (confirmButton != null) {
            id = R.id.dateTextView
            val dateTextView = ViewBindings.findChildViewById(view, R.id.dateTextView) as MaterialTextView?
            if (dateTextView != null) {
                id = R.id.numberListLayout
                val numberListView = ViewBindings.findChildViewById<View>(view, R.id.numberListLayout)
                if (numberListView != null) {
                    val numberListLayout = NumberListLayoutBinding.bind(numberListView)
                    id = R.id.poolRecyclerView
                    val poolRecyclerView =
                        ViewBindings.findChildViewById(view, R.id.poolRecyclerView) as RecyclerView?
                    if (poolRecyclerView != null) {
                        return ActivityBetOneConfirmationBinding(
                            view as LinearLayout,
                            confirmButton,
                            dateTextView,
                            numberListLayout,
                            poolRecyclerView
                        )
                    }
                }
            }
        }
        // For example, if confirmButton is found but dateTextView is not, id is still
        // R.id.dateTextView and the message names that resource.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    private fun initViewAndBinding() {

        binding.poolRecyclerView.apply {

            layoutManager = this@BetOneConfirmationActivity.run {
                // The pools are laid out in a grid with 10 columns.
                GridLayoutManager(this, 10)
            }

            // Turning off touch splitting stops one multi-touch gesture from being delivered to
            // several cells at once.
            setMotionEventSplittingEnabled(false)

            adapter = poolAdapterSubject.value
        }

        BetNumberAdapter(BetNumberListener(this)).apply {
            // The adapter is published through the subject before it is attached, because the save
            // and restore steps and the observers all reach it only through
            // numberListAdapterSubject.
            numberListAdapterSubject.onNext(this)
            binding.numberListLayout.recyclerView.apply {
                layoutManager = this@BetOneConfirmationActivity.run {
                    LinearLayoutManager(this)
                }
                setMotionEventSplittingEnabled(false)
                adapter = numberListAdapterSubject.value
            }
        }

    }

    private fun initViewModel() {
        val viewModel = viewModel

        // The view model keeps this activity as its screen action handler.
        viewModel.screenActionHandlerSubject.onNext(this)
        viewModel.subscribeSignal(placeBetParamSubject) { viewModel.setPlaceBetParam(it) }
        viewModel.subscribeSignal(initSubject) { viewModel.onInitView() }
        viewModel.subscribeSignal(indexSelectedSubject) { viewModel.onIndexSelected(it) }
        viewModel.subscribeSignal(indexAddedSubject) { viewModel.onIndexAdded(it) }
        viewModel.subscribeSignal(indexRemovedSubject) { viewModel.onIndexRemoved(it) }
        // Confirm clicks reach onConfirmClicked only through LiveDataFactory.throttledClicks,
        // using a 500L window.
        viewModel.subscribeSignal(LiveDataFactory.throttledClicks(binding.confirmButton, 500L)) {
            viewModel.onConfirmClicked()
        }
        viewModel.subscribeSignal(indexClearedSubject) { viewModel.onIndexCleared(it) }

        val binding = binding

        observe(viewModel.dateText) {
            binding.dateTextView.text = it
        }

        observe(viewModel.numberList) {
            numberListAdapterSubject.value?.replaceItems(it)
        }

        observe(viewModel.poolList) {
            poolAdapterSubject.value?.replaceItems(it)
            // After the pools are replaced, the grid returns to the first item.
            binding.poolRecyclerView.scrollToPosition(0)
        }

        observe(viewModel.selectedNumberIndex) {
            numberListAdapterSubject.value?.setSelectedIndex(it)
            // The selected row is marked in the adapter, and the list then scrolls so that it is
            // visible.
            binding.numberListLayout.recyclerView.scrollToPosition(it)
        }

        observe(viewModel.placeBetSuccess) {
            // An empty Intent with RESULT_OK tells the caller that the bet was placed.
            setResult(RESULT_OK, Intent())
            finish()
        }

        observe(viewModel.placeBetResult, ActionCallback(this, 5))

        observe(viewModel.aDataEvent, ActionConsumer2(this, 4))

        observe(viewModel.previousPage) {
            finish()
        }

        // numberRemoved and numberChanged carry adapter positions, so only those rows are
        // refreshed rather than the whole list.
        observe(viewModel.numberRemoved) {
            numberListAdapterSubject.value?.notifyItemRemoved(it)
        }

        observe(viewModel.numberChanged) {
            numberListAdapterSubject.value?.notifyItemChanged(it)
        }

    }

    companion object {
        const val R_VALUE = 0
    }


    /**
     * This exposes the subject rather than the adapter, so callers read the adapter through value,
     * which stays null until initViewAndBinding has run.
     */
    val adapter get() = numberListAdapterSubject
}
