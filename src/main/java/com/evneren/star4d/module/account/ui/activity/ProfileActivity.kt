/*
 * Builds the profile screen by inflating the view binding, passing it and the view model to the
 * base class setup, and then wiring the view model in three passes. The first pass pairs event
 * streams, five throttled row clicks and a language key from sharedPrefRepository with handler
 * objects that each take the view model and an integer. The second pass sends user, bank, count
 * and view-state data to observers that hold the binding. The third pass sends navigation, dialog,
 * message, success and finish events to observers that hold the activity. initEvent is emitted
 * only after all of this is attached.
 */
package com.evneren.star4d.module.account.ui.activity

import android.os.Bundle

import unnamed.BaseActivity

import com.evneren.star4d.R

import unnamed.ActivityProfileBinding

import unnamed.throttleClicks as clicks
import unnamed.LiveDataFactory.createSubject as createEventSubject
import unnamed.LiveDataFactory.create as createStateSubject

import unnamed.ProfileInput

import unnamed.ActivityActionObserver
import unnamed.ActivityCallbackObserver
import unnamed.ActivityEventObserver
import unnamed.BindingStateObserver
import unnamed.BindingValueObserver
import unnamed.BindingViewObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ActionDispatcher5
import unnamed.ConsumerDispatcher
import unnamed.DialogHandler
import unnamed.ProfileActionHandler
import unnamed.ProfileClickHandler
import unnamed.ProfileInputHandler
import unnamed.ProfileViewModel
import unnamed.ResultDispatcher2
import unnamed.ScreenEventConsumer

class ProfileActivity : BaseActivity() {
    override fun getShouldShowHomeUp(): Boolean = true

    val viewModel: ProfileViewModel by viewModel()

    /**
     * Assigned first in onCreate, because every later step there reads it, and reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProfileBinding
    val messageChannel = createStateSubject<String>()
    /**
     * The activity creates this stream itself and feeds it to the view model, where it goes to the
     * same DialogHandler code, 25, as the retry, resume and language sources.
     */
    val actionEvent = createEventSubject<Unit>()

    override fun getToolbarTitle(): String = getString(R.string.profile)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setupBinding(binding)
        setupViewModel(viewModel)

        // The input's streams are wired to the view model directly below.
        val input = ProfileInput(this@ProfileActivity, binding)

        viewModel.apply {
            baseViewInput.e(baseView())

            bind(initEvent, ScreenEventConsumer(this, 11))

            bind(refreshEvent, ActionDispatcher5(this, 23))

            bind(retryEvent, DialogHandler(this, 25))

            bind(resumeEvent, DialogHandler(this, 25))

            // All five clickable rows pass the same 500L argument to clicks, so they share one
            // throttle setting.
            bind(binding.editProfileLayout.clicks(500L), ResultDispatcher2(this, 23))

            bind(binding.addBankLinearLayout.clicks(500L), ProfileClickHandler(this, 2))

            bind(binding.topLayout.clicks(500L), ProfileActionHandler(this, 2))

            bind(binding.removeBankLayout.clicks(500L), ProfileInputHandler(this, 3))

            bind(actionEvent, DialogHandler(this, 25))

            bind(binding.usernameLinearLayout.clicks(500L), ConsumerDispatcher(this, 26))

            // A stored preference acts as an input source here, so a change to language_key
            // reaches the same handler as a retry.
            bind(sharedPrefRepository.language_key, DialogHandler(this, 25))
        }

        viewModel.apply {
            observe(userInfo, BindingStateObserver(1, binding, this@ProfileActivity))
            observe(bankInfo, BindingValueObserver(1, binding, this@ProfileActivity))
            observe(countEvent, BindingValueObserver(2, binding, this@ProfileActivity))
            observe(viewState, BindingViewObserver(binding, 2))
        }

        viewModel.apply {
            observe(navigateEvent, ActivityEventObserver(this@ProfileActivity, 0))
            observe(openEditProfile, ActivityEventObserver(this@ProfileActivity, 2))
            observe(packageInfo, ActivityEventObserver(this@ProfileActivity, 3))
            observe(dialogEvent, ActivityActionObserver(this@ProfileActivity, 0))
            observe(messageEvent, ActivityCallbackObserver(this@ProfileActivity, 3))
            observe(successEvent, ActivityEventObserver(this@ProfileActivity, 1))
            observe(finishEvent, ActivityActionObserver(this@ProfileActivity, 1))
        }

        // This comes last so that the handler bound to initEvent and every observer above are
        // already attached when the start-up signal fires.
        initEvent.e(Unit)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
