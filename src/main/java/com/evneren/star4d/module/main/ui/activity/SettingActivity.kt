/*
 * Settings screen that turns row taps into view model calls and view model events into navigation,
 * toasts and dialogs. Each row's clicks are throttled by 500 and handed to a view model handler,
 * and the view model answers through events observed here, several of which open another screen
 * through openScreen. Logout is a round trip: logoutConfirmEvent opens a dialog, whose buttons
 * push into confirmSubject or cancelSubject, which the view model turns into confirmLogout or
 * cancelLogout. The create signal, which triggers getProfile, is sent last, once all subscriptions
 * and observers exist.
 */
package com.evneren.star4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.server.response.AppVersionCover
import unnamed.ActionCallback
import unnamed.ActionCallback2
import unnamed.ActionConsumer
import unnamed.ActionConsumer3
import unnamed.ActionDispatcher
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher5
import unnamed.ImageLoadListener
import unnamed.MultiActionCallback
import unnamed.ResultDispatcher2
import unnamed.SwitchConsumer
import unnamed.ViewUtils2
import android.view.View
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.EventSubject
import unnamed.SettingBinding
import unnamed.SettingViewModel
import unnamed.throttleClicks

class SettingActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate, before any subscription or observer reads it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingBinding
    override fun getToolbarTitle(): String = getString(R.string.setting)
    val hasToolbar: Boolean = true

    private val viewModel: SettingViewModel by viewModel()
    /**
     * Carries the logout dialog's positive click to the view model's confirmLogout; cancelSubject
     * does the same for the negative click and cancelLogout.
     */
    private val confirmSubject = EventSubject<Unit>()
    private val cancelSubject = EventSubject<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setupViewBinding(binding)
        bindViewModel(viewModel)

        viewModel.apply {
            // The view model gets the activity's dispose bag before any of the subscriptions below
            // are made.
            disposeBagSubject.onNext(this@SettingActivity.getDisposeBag())

            subscribe(this@SettingActivity.createSubject, this::getProfile)
            // Every row below passes the same 500 value to throttleClicks, so all rows share one
            // throttle setting.
            subscribe(binding.howToEarnLinearLayout.throttleClicks(500L), this::handleHowToEarnClick)
            subscribe(binding.changePasswordLinearLayout.throttleClicks(500L), this::handleChangePasswordClicks)
            subscribe(binding.currencyLayout.throttleClicks(500L), this::handleCurrencyClick)
            subscribe(binding.changeLanguageLinearLayout.throttleClicks(500L), this::handleChangeLanguageClicks)
            subscribe(binding.privacyPolicyLinearLayout.throttleClicks(500L), this::handlePrivacyPolicyClicks)
            subscribe(binding.termConditionLinearLayout.throttleClicks(500L), this::handleTnCClicks)
            subscribe(binding.aboutUsLinearLayout.throttleClicks(500L), ActionDispatcher5(this, 26))
            subscribe(binding.contactUsLinearLayout.throttleClicks(500L), this::handleContactUsClicks)
            subscribe(binding.clearCacheLinearLayout.throttleClicks(500L), this::handleClearCacheClicks)
            subscribe(binding.versionUpdateLinearLayout.throttleClicks(500L), this::handleVersionUpdateClicks)
            subscribe(binding.changeAppIconLayout.throttleClicks(500L), this::handleAppIconClicks)
            subscribe(binding.changeDisplayLayout.throttleClicks(500L), this::handleDisplayClicks)
            subscribe(binding.logoutLinearLayout.throttleClicks(500L), ActionDispatcher(this, 128))
            subscribe(binding.notificationLinearLayout.throttleClicks(500L), MultiActionCallback(this, 26))
            subscribe(binding.blogLinearLayout.throttleClicks(500L), this::handleBlogClicks)
            subscribe(binding.troubleshootNotificationLinearLayout.throttleClicks(500L), this::handleTroubleshootNotificationClicks)
            // These two subjects emit only from the logout dialog built in askLogout, so
            // confirmLogout and cancelLogout run only after logoutConfirmEvent has opened it.
            subscribe(confirmSubject, this::confirmLogout)
            subscribe(cancelSubject, this::cancelLogout)
            subscribe(errorEvent.errorAction, this::handleErrorAction)
        }

        observe(viewModel.versionData, this::updateUIView)
        observe(viewModel.versionNameData) { binding.versionUpdateTextView.text = it }
        observe(viewModel.currencyData) { binding.currencyImageView.setImageURI(it) }
        observe(viewModel.pushNotificationData) { binding.pushNotificationSwitchButton.isChecked = it }
        observe(viewModel.isLoggedInData) {
            // GONE rather than INVISIBLE, so a logged-out user sees no logout row and it takes no
            // space in the layout.
            binding.logoutLinearLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        observe(viewModel.termConditionEvent, ActionCallback(this, 24))
        observe(viewModel.troubleshootEvent, ActionConsumer(this, 2))
        observe(viewModel.versionUpdateEvent, ActionDispatcher(this, 24))
        observe(viewModel.aboutUsEvent, ActionCallback(this, 24))
        observe(viewModel.blogEvent, this::openBlog)
        observe(viewModel.changeAppIconEvent, this::openChangeAppIcon)
        observe(viewModel.changeDisplayEvent, ResultDispatcher2(this, 24))
        observe(viewModel.changeLanguageEvent, ActionDispatcher2(this, 27))
        observe(viewModel.changePasswordEvent, this::openChangePassword)
        observe(viewModel.clearCacheEvent, this::clearCache)
        observe(viewModel.contactUsEvent, ActionConsumer3(this, 22))
        observe(viewModel.howToEarnEvent, SwitchConsumer(this, 2))
        observe(viewModel.logoutEvent, ActionCallback2(this, 1))
        observe(viewModel.notificationEvent, this::openNotification)
        observe(viewModel.privacyPolicyEvent, ActionCallback(this, 24))
        observe(viewModel.currencyEvent, this::openCurrency)
        observe(viewModel.logoutConfirmEvent, this::askLogout)

        // Sent after every subscription and observer is registered, so getProfile is already
        // subscribed when the signal arrives.
        createSubject.onNext(Unit)
    }

    /** A newer version from the server: its update dialog. */
    private fun updateUIView(version: AppVersionCover) = checkAppVersion(version)

    /**
     * Builds an explicit intent with no extras, so the blog, app icon, change password and
     * currency screens all open with no data passed in.
     */
    private fun openScreen(screen: Class<*>) = startActivity(Intent(activityContext(), screen))

    private fun openBlog(unit: Unit) = openScreen(BlogActivity::class.java)

    private fun openChangeAppIcon(unit: Unit) = openScreen(CustomAppNameAndIconActivity::class.java)

    private fun openChangePassword(unit: Unit) = openScreen(ChangePasswordActivity::class.java)

    private fun openCurrency(unit: Unit) = openScreen(CurrencyActivity::class.java)

    /** The app's cached files go; the stored session and settings stay. */
    private fun clearCache(unit: Unit) {
        // listFiles returns null when the cache directory cannot be listed, and the safe call then
        // skips deletion; the toast below is shown either way.
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        showToast(getString(R.string.cache_cleared))
    }

    /**
     * true picks notification_on and false picks notification_off; the method only shows a toast.
     */
    private fun openNotification(enabled: Boolean) =
        showToast(getString(if (enabled) R.string.notification_on else R.string.notification_off))

    private fun askLogout(unit: Unit) {
        // The listener is a new anonymous object on each call, and it reports its clicks only
        // through the two activity-level subjects.
        ViewUtils2.showDialog(
            supportFragmentManager,
            CommonDialogModel(getString(R.string.logout), getString(R.string.logout_confirm_message), getString(R.string.ok), getString(R.string.cancel), null, true),
            object : ImageLoadListener {
                override fun onPositiveClick() = confirmSubject.onNext(Unit)

                override fun onNegativeClick() = cancelSubject.onNext(Unit)
            }
        )
    }
}
