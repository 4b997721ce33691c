/*
 * Runs the start screen from SplashViewModel events: version text, popups, forced and optional
 * updates, activity launches, and dispatchers for the permission, currency and main events. The
 * model's inputs come from CustomSplashScreenInput, which is built on this activity. The first
 * load event goes out at once, unless isFirstLaunch is false; then it waits for
 * BaseApplication.instance to emit. Notification permission results for request code 1 either go
 * back to the model through permissionGranted or end in a snack bar or a re-request dialog.
 * triggerEvent exposes the same base event subject to outside code.
 */
package com.evneren.star4d.module.authenticate.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseApplication
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivitySplashScreenBinding
import unnamed.ActionDispatcher
import unnamed.ActionDispatcher3
import unnamed.ConsumerDispatcher
import unnamed.ArrayUtils
import unnamed.BaseActivity
import unnamed.CustomSplashScreenInput
import unnamed.PermissionHelper
import unnamed.SplashViewModel

class CustomSplashScreenActivity : BaseActivity() {

    override fun getShouldShowHomeUp(): Boolean = false
    override fun getToolbarTitle(): String = ""

    private val viewModel by viewModel<SplashViewModel>()
    private lateinit var binding: ActivitySplashScreenBinding

    companion object {
        /**
         * Index of the first entry in grantResults.
         */
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        setupContentView(binding)

        bindViewModel(viewModel)

        // Inputs are set before any load event is sent.
        viewModel.setupInput(CustomSplashScreenInput(this))

        viewModel.apply {
            observe(popup, ::onGetPopUp)
            observe(appVersion) { binding.versionTextView.text = it }
            observe(forceUpdate, ::onGetForceUpdate)
            observe(startActivityEvent, ::onStartActivityEvent)
            observe(showUpdate, ::onShowUpdate)
            observe(permissionEvent, ActionDispatcher(this@CustomSplashScreenActivity, 8))
            observe(currencyEvent, ConsumerDispatcher(this@CustomSplashScreenActivity, 11))
            observe(mainEvent, ActionDispatcher3(this@CustomSplashScreenActivity, 13))
        }

        // Only an explicit false waits for the application. A null value, like true, sends the
        // load event at once.
        if (appPrefs.isFirstLaunch.value == false) {
            // Each emission calls onCheckLang, so every emission sends another load event.
            observe(BaseApplication.instance) { onCheckLang() }
        } else {
            baseEventSubject.send(Unit)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1 is handled here; other codes reach only the base class.
        when (requestCode) {
            1 -> {
                // Android delivers empty arrays when the request is cancelled, so nothing is done.
                if (grantResults.isEmpty()) return
                when {
                    // Only the first result decides; a grant goes to the model through
                    // permissionGranted.
                    grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED -> {
                        permissionGranted.send(Unit)
                    }
                    // Any first value other than granted or denied falls through and does nothing.
                    PackageManager.PERMISSION_DENIED == ArrayUtils.first(grantResults) -> {
                        // When shouldShowRationale is false the player only sees a snack bar. When
                        // it is true, showGrantPermissionDialog is called to ask again.
                        if (!PermissionHelper.shouldShowRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                        ) {
                            getString(
                                R.string.needs_access_to_your_value,
                                getString(R.string.notification)
                            ).also { showSnackBar(it) }

                        } else {

                            // POST_NOTIFICATIONS exists only from API 33, so below that the denial
                            // shows nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val message =
                                    getString(
                                        R.string.needs_access_to_your_value,
                                        getString(R.string.notification)
                                    )
                                // Passed as the dialog's second argument; the text warns that some
                                // features may not work.
                                val negativeButton =
                                    getString(R.string.the_permission_was_disabled_and_some_feature_might_not_be_able_to_use)

                                showGrantPermissionDialog(
                                    message,
                                    negativeButton,
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // **********************************************************************************
    // Event Listener
    private fun onCheckLang() {
        // Sends the same load event that a first launch sends directly.
        baseEventSubject.send(Unit)
    }
    // Event Listener
    // **********************************************************************************
    val triggerEvent get() = baseEventSubject
}
