/*
 * Drives the start screen from SplashViewModel events: version text, popups, forced and optional
 * updates, activity launches, and dispatchers for the permission, currency and main events.
 * SplashScreenInput, built on this activity, supplies the model's inputs. The first load event is
 * sent at once, unless isFirstLaunch is explicitly false; then it waits for
 * BaseApplication.instance to emit. Every onStart asks the view model to clear the session.
 * Notification permission results for request code 1 go back to the model or end in a snack bar or
 * a re-request dialog.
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
import unnamed.ActionDispatcher5
import unnamed.DialogHandler
import unnamed.ArrayUtils
import unnamed.BaseActivity
import unnamed.PermissionHelper
import unnamed.SplashScreenInput
import unnamed.SplashViewModel

class SplashScreenActivity : BaseActivity() {

    override fun getShouldShowHomeUp(): Boolean = false
    override fun getToolbarTitle(): String = ""

    private val viewModel by viewModel<SplashViewModel>()
    private lateinit var binding: ActivitySplashScreenBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)

        setupContentView(binding)

        bindViewModel(viewModel)

        // Inputs are given to the model before any load event goes out.
        viewModel.setupInput(SplashScreenInput(this))

        viewModel.apply {
            observe(popup, ::onGetPopUp)
            observe(appVersion) { binding.versionTextView.text = it }
            observe(forceUpdate, ::onGetForceUpdate)
            observe(startActivityEvent, ::onStartActivityEvent)
            observe(showUpdate, ::onShowUpdate)
            observe(permissionEvent, ActionDispatcher5(this@SplashScreenActivity, 27))
            observe(currencyEvent, ActionDispatcher(this@SplashScreenActivity, 110))
            observe(mainEvent, DialogHandler(this@SplashScreenActivity, 28))
        }

        // A null isFirstLaunch takes the else branch, the same as true.
        if (appPrefs.isFirstLaunch.value == false) {
            // Every emission from the application object triggers a fresh load event through
            // onCheckLang.
            observe(BaseApplication.instance) { onCheckLang() }
        } else {
            baseEventSubject.send(Unit)
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart follows onCreate, so on a first launch the load event has already been sent when
        // the session is cleared. The clear also runs each time the screen returns to the
        // foreground.
        viewModel.clearSession()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for any other request code are left to the base class.
        when (requestCode) {
            1 -> {
                // A cancelled request arrives with empty arrays and is ignored.
                if (grantResults.isEmpty()) return
                when {
                    // Only index 0 is read, since one permission is requested.
                    grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED -> {
                        permissionGranted.send(Unit)
                    }
                    // Other values fall through with no action.
                    PackageManager.PERMISSION_DENIED == ArrayUtils.first(grantResults) -> {
                        // When shouldShowRationale is false, a snack bar is the only feedback.
                        // Otherwise showGrantPermissionDialog is called to ask again.
                        if (!PermissionHelper.shouldShowRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                        ) {
                            getString(R.string.needs_access_to_your_value, getString(R.string.notification)).also { showSnackBar(it) }

                        } else {

                            // POST_NOTIFICATIONS is a runtime permission only from API 33, so
                            // older devices get nothing here.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val message =
                                    getString(R.string.needs_access_to_your_value, getString(R.string.notification))
                                // Given to the dialog as its second argument; it warns that some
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
        // Same load event a first launch sends directly from onCreate.
        baseEventSubject.send(Unit)
    }

    // Event Listener
    // **********************************************************************************
}
