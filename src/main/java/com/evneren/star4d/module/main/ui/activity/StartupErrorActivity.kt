package com.evneren.star4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import unnamed.BaseActivity
import unnamed.StartupErrorBinding
import unnamed.throttleClick

class StartupErrorActivity : BaseActivity() {

    /**
     * With no toolbar shown, the title is never displayed and stays empty.
     */
    override fun getToolbarTitle(): String = ""
    val hasToolbar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StartupErrorBinding.inflate(layoutInflater)
        // Taps are throttled and tied to this activity's dispose bag, so the listener is released
        // with the screen.
        binding.retryButton.throttleClick(getDisposeBag()) { onRetryPressed() }
        setupViewBinding(binding)
    }

    /** Starts the app again from the splash screen, in a fresh task without this screen. */
    private fun onRetryPressed() {
        val intent = Intent(this, CustomSplashScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
