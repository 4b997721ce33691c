package com.evneren.star4d.module.main.ui.activity

import android.os.Bundle
import android.view.View
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.EventSubject
import unnamed.SettingBinding
import unnamed.SettingViewModel
import unnamed.throttleClicks

class SettingActivity : BaseActivity() {
    private lateinit var binding: SettingBinding
    override val toolbarTitle: String get() = getString(R.string.setting)
    override val hasToolbar: Boolean = true

    private val viewModel: SettingViewModel by viewModel()
    private val confirmSubject = EventSubject<Unit>()
    private val cancelSubject = EventSubject<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setupViewBinding(binding)
        bindViewModel(viewModel)

        // Every subscribe and observe call here must run before createSubject fires below, or
        // getProfile would miss the create signal.
        viewModel.apply {
            // The dispose bag goes to the view model first so each subscription below can be added
            // to it and released with the activity.
            disposeBagSubject.onNext(this@SettingActivity.disposeBag())

            subscribe(this@SettingActivity.createSubject, this::getProfile)
            // Each row ignores repeat taps within 500 ms, so a double tap opens a screen or starts
            // an action only once.
            subscribe(binding.howToEarnLinearLayout.throttleClicks(500L), this::handleHowToEarnClick)
            subscribe(binding.changePasswordLinearLayout.throttleClicks(500L), this::handleChangePasswordClicks)
            subscribe(binding.currencyLayout.throttleClicks(500L), this::handleCurrencyClick)
            subscribe(binding.changeLanguageLinearLayout.throttleClicks(500L), this::handleChangeLanguageClicks)
            subscribe(binding.privacyPolicyLinearLayout.throttleClicks(500L), this::handlePrivacyPolicyClicks)
            subscribe(binding.termConditionLinearLayout.throttleClicks(500L), this::handleTnCClicks)
            subscribe(binding.aboutUsLinearLayout.throttleClicks(500L), this::handleAboutUsClicks)
            subscribe(binding.contactUsLinearLayout.throttleClicks(500L), this::handleContactUsClicks)
            subscribe(binding.clearCacheLinearLayout.throttleClicks(500L), this::handleClearCacheClicks)
            subscribe(binding.versionUpdateLinearLayout.throttleClicks(500L), this::handleVersionUpdateClicks)
            subscribe(binding.changeAppIconLayout.throttleClicks(500L), this::handleAppIconClicks)
            subscribe(binding.changeDisplayLayout.throttleClicks(500L), this::handleDisplayClicks)
            // Logout runs in steps: the click only asks for confirmation, and the confirm or
            // cancel subjects below finish or drop it.
            subscribe(binding.logoutLinearLayout.throttleClicks(500L), this::onLogoutClicked)
            subscribe(binding.notificationLinearLayout.throttleClicks(500L), this::handleNotificationClicks)
            subscribe(binding.blogLinearLayout.throttleClicks(500L), this::handleBlogClicks)
            subscribe(binding.troubleshootNotificationLinearLayout.throttleClicks(500L), this::handleTroubleshootNotificationClicks)
            subscribe(confirmSubject, this::confirmLogout)
            subscribe(cancelSubject, this::cancelLogout)
            // Errors are taken from errorEvent.errorAction as a stream, not observed as the other
            // view model events are.
            subscribe(errorEvent.errorAction, this::handleErrorAction)
        }

        observe(viewModel.versionData, this::updateUIView)
        observe(viewModel.versionNameData) { binding.versionUpdateTextView.text = it }
        observe(viewModel.currencyData) { binding.currencyImageView.setImageURI(it) }
        observe(viewModel.pushNotificationData) { binding.pushNotificationSwitchButton.isChecked = it }
        // The logout row is shown only while logged in; GONE also frees its space in the layout.
        observe(viewModel.isLoggedInData) {
            binding.logoutLinearLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        observe(viewModel.termConditionEvent, this::openTermCondition)
        observe(viewModel.troubleshootEvent, this::openTroubleshoot)
        observe(viewModel.versionUpdateEvent, this::openVersionUpdate)
        observe(viewModel.aboutUsEvent, this::openAboutUs)
        observe(viewModel.blogEvent, this::openBlog)
        observe(viewModel.changeAppIconEvent, this::openChangeAppIcon)
        observe(viewModel.changeDisplayEvent, this::openChangeDisplay)
        observe(viewModel.changeLanguageEvent, this::openLanguageScreen)
        observe(viewModel.changePasswordEvent, this::openChangePassword)
        observe(viewModel.clearCacheEvent, this::clearCache)
        observe(viewModel.contactUsEvent, this::openContactUs)
        observe(viewModel.howToEarnEvent, this::openHowToEarnScreen)
        observe(viewModel.logoutEvent, this::logout)
        observe(viewModel.notificationEvent, this::openNotification)
        observe(viewModel.privacyPolicyEvent, this::openPrivacyPolicy)

        // This is emitted last, once every subscriber and observer is attached, so getProfile runs
        // for this creation.
        createSubject.onNext(Unit)
    }
}
