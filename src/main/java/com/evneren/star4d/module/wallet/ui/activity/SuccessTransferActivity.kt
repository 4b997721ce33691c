/*
 * Fills one text view from the intent and sends the user back to MainActivity when the button is
 * pressed, closing itself.
 */
package com.evneren.star4d.module.wallet.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.module.main.ui.activity.MainActivity
import unnamed.ActivitySuccessTransferBinding
import unnamed.BaseActivity
import unnamed.throttleClick

/**
 * Shown after a transfer or a withdrawal went through: the server's message ("STRING", when given)
 * and the way back to the main screen.
 */
class SuccessTransferActivity : BaseActivity() {

    lateinit var binding: ActivitySuccessTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessTransferBinding.inflate(layoutInflater)
        setupEdgeToEdge(binding)
        // A missing or empty "STRING" leaves the layout's own message in place.
        intent.getStringExtra("STRING")?.takeIf { it.isNotEmpty() }?.let { binding.messageTextView.text = it }
        binding.backToHomeButton.throttleClick(getDisposeBag()) {
            // With FLAG_ACTIVITY_CLEAR_TOP, the activities above an existing MainActivity in the
            // task are closed and that MainActivity comes to the front.
            startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }
}
