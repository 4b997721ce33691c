/*
 * Lists the available custom app name and icon choices and applies the one the user picks.
 * onCreate follows the same steps as other screens: it inflates the layout, requires the
 * RecyclerView, attaches the adapter and binds the CustomAppNameViewModel. The created event
 * triggers getAppList, and the adapter's apply clicks call applyAppIcon. The view model's own
 * eventManager events are also fed back into it. Outputs update the list, the adapter's custom
 * name and the progress view, and a reset-complete signal ends the app's activities through
 * showResetCompleted. createdEvent is emitted only after every binding is in place.
 */
package com.evneren.star4d.module.main.ui.activity

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import unnamed.ActivityCustomAppNameAndIconBinding
import unnamed.BaseActivity
import unnamed.CustomAppNameAndIconAdapter
import unnamed.CustomAppNameViewModel
import unnamed.ActionDispatcher3
import unnamed.CallbackDispatcher2
import unnamed.CallbackHandler
import unnamed.Logger
import unnamed.ValueSubject
import unnamed.ViewUpdater
@OptIn(KoinInternalApi::class)
class CustomAppNameAndIconActivity : BaseActivity() {
    /**
     * Lazily resolved through Koin on first use, here setupViewModel; NONE means no locking, so
     * this must stay on the main thread.
     */
    val viewModel: CustomAppNameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CustomAppNameViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    val adapter = ValueSubject(CustomAppNameAndIconAdapter())

    override fun getToolbarTitle(): String = getString(R.string.custom_app_name_and_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_custom_app_name_and_icon, null, false)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
            val binding = ActivityCustomAppNameAndIconBinding(view as LinearLayout, recyclerView)
            // The adapter is attached before setupBinding, so the list has it from the start.
            recyclerView.adapter = adapter.value
            setupBinding(binding)
            setupViewModel(viewModel)

            val customAppViewModel = viewModel
            customAppViewModel.activityHandle.emit(getActivityHandle())
            customAppViewModel.bindInput(createdEvent) { customAppViewModel.getAppList() }
            // Whatever clickApply emits is passed unchanged to applyAppIcon.
            customAppViewModel.bindInput(adapter.value!!.clickApply) { customAppViewModel.applyAppIcon(it) }
            // The view model's own event stream is routed back into it through a handler holding
            // the view model, not this activity.
            customAppViewModel.bindInput(customAppViewModel.eventManager.events, CallbackHandler(customAppViewModel, 15))

            bindOutput(viewModel.appList, CallbackDispatcher2(this, 14))

            // The new name is pushed into the existing adapter rather than rebuilding the list.
            bindOutput(viewModel.customName) {
                adapter.value!!.updateCustomName(it)
            }

            bindOutput(viewModel.progress, ViewUpdater(this, 13))

            bindOutput(viewModel.showResetComplete) {
                showResetCompleted(it)
            }

            // Fired last so that getAppList and all the outputs are already bound before the first
            // load.
            createdEvent.emit(Unit)
            return
        }
        // The inflated layout lacks the RecyclerView
        Logger.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
    }

    override fun getShouldShowHomeUp(): Boolean = true

    /** Switches the launcher entries to the identity just applied; the app closes, as the dialog said. */
    private fun showResetCompleted(index: Int) {
        // The index is handed to the handler before any activity is finished.
        ActionDispatcher3(this, 12).accept(index)
        // This finishes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }
}
