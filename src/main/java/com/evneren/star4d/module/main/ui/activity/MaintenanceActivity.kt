/*
 * Inflates activity_maintenance and checks that its two button guidelines exist. It then binds the
 * root to a MaintenanceBinder and wires a Koin-resolved MaintenanceViewModel: lifecycle events go
 * in, maintenanceEvent is handled by the activity, and onCreateEvent is fired only after that
 * wiring. If a guideline is missing, its id is logged and the screen is left unbound.
 */
package com.evneren.star4d.module.main.ui.activity

import org.koin.core.annotation.KoinInternalApi
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Guideline

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

import com.evneren.star4d.R

import unnamed.BaseActivity
import unnamed.CallbackDispatcher2
import unnamed.CallbackHandler
import unnamed.Logger
import unnamed.MaintenanceViewModel
import unnamed.MaintenanceBinder
import unnamed.NoOpAction
class MaintenanceActivity : BaseActivity() {

    lateinit var binding: MaintenanceBinder
    @OptIn(KoinInternalApi::class)
    val viewModel: MaintenanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            MaintenanceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    companion object {
        const val STATE_NONE = 0
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_maintenance, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var id = R.id.firstLayoutButtonLeftGL
        // Both guidelines are checked for presence only. id is updated before the second check so
        // the log names whichever one is missing.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.firstLayoutButtonLeftGL) != null) {
            id = R.id.firstLayoutButtonRightGL
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.firstLayoutButtonRightGL) != null) {
                // The layout root is cast to LinearLayout, which throws if it has another type.
                val maintenanceBinder = MaintenanceBinder(view as LinearLayout)
                bindContentView(maintenanceBinder)
                binding = maintenanceBinder
                attachViewModel(viewModel)

                // The create event is observed with a handler that takes no action, while the
                // resume event goes to a handler built on the view model.
                viewModel.observeInput(onCreateEvent, NoOpAction())
                viewModel.observeInput(onResumeEvent, CallbackDispatcher2(viewModel, 24))

                observe(viewModel.maintenanceEvent, CallbackHandler(this, 24))
                // Emitted after both inputs and the maintenanceEvent observer are attached.
                onCreateEvent.accept(Unit)
                return
            }
        }
        // Reached only when a guideline lookup returned null; the success path returns before
        // this.
        Logger.error("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }
}
