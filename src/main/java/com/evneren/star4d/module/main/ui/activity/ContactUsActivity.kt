/*
 * Shows a list of contact channels and opens the one the user picks. onCreate inflates the layout,
 * checks that it holds the RecyclerView and attaches the adapter. It then wires the ContactHandler
 * view model both ways: the created event triggers getContactUs, and item clicks from the adapter
 * flow into the view model. Each output stream of the view model (the contact list and the open or
 * call requests) is routed to a handler object built around this activity. createdEvent is emitted
 * only after all of this wiring, and when the RecyclerView is missing nothing is bound and
 * Logger.fail is called instead.
 */
package com.evneren.star4d.module.main.ui.activity

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import unnamed.ActionCallback
import unnamed.ActionConsumer2
import unnamed.ActionConsumer3
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher3
import unnamed.ActionDispatcher5
import unnamed.ActivityContactUsBinding
import unnamed.CallbackHandler
import unnamed.BaseActivity
import unnamed.ContactHandler
import unnamed.ContactUsAdapter
import unnamed.Logger
import unnamed.ValueSubject
@OptIn(KoinInternalApi::class)
class ContactUsActivity : BaseActivity() {
    /**
     * Resolved through Koin on first access, which is the setupViewModel call below; NONE skips
     * locking, so this property must only be read on one thread.
     */
    val viewModel: ContactHandler by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ContactHandler::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Built with the activity; later code reads value with !!, so the subject must keep holding
     * this adapter.
     */
    val adapter = ValueSubject(ContactUsAdapter())

    override fun getToolbarTitle(): String = getString(R.string.contact_us)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_contact_us, null, false)
        // findChildViewById yields null when the id is absent, hence the nullable cast and the
        // check below.
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
            val binding = ActivityContactUsBinding(view as RelativeLayout, recyclerView)
            recyclerView.adapter = adapter.value
            setupBinding(binding)
            setupViewModel(viewModel)

            val contactViewModel = viewModel
            // The handle is sent before createdEvent fires at the end of this block.
            contactViewModel.activityHandle.emit(getActivityHandle())
            contactViewModel.bindInput(createdEvent) { contactViewModel.getContactUs() }
            // The clicked item goes straight into the view model through a dispatcher that holds
            // the view model, not the activity.
            contactViewModel.bindInput(adapter.value!!.clickItem, ActionDispatcher5(contactViewModel, 9))

            bindOutput(viewModel.contactList, ActionDispatcher3(this, 17))

            bindOutput(viewModel.openWhatsApp, ActionDispatcher2(this, 8))

            bindOutput(viewModel.openMessenger, ActionCallback(this, 8))

            bindOutput(viewModel.openTelegram, ActionConsumer3(this, 9))

            bindOutput(viewModel.openSocialMedia, ActionCallback(this, 8))

            bindOutput(viewModel.callPhone, CallbackHandler(this, 14))

            bindOutput(viewModel.openEmail, ActionConsumer2(this, 15))

            // Emitted last so that getContactUs is already bound and every output, the contact
            // list included, is already observed when the first load runs.
            createdEvent.emit(Unit)
            // Returning here skips the failure log below.
            return
        }
        // The inflated layout lacks the RecyclerView
        Logger.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
    }

    override fun getShouldShowHomeUp(): Boolean = true

    /**
     * Uri.parse does not check the string; the system picks whichever app handles an ACTION_VIEW
     * of that URI.
     */
    fun openUri(uri: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
