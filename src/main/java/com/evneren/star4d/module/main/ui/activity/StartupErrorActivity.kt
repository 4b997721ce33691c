/*
 * Shows a startup error screen with no toolbar and an empty title. The retry button's throttled
 * clicks are tied to the activity's dispose bag, and each click builds a new ActionHandler and
 * invokes it.
 */
package com.evneren.star4d.module.main.ui.activity

import android.os.Bundle
import unnamed.ActionHandler
import unnamed.BaseActivity
import unnamed.StartupErrorBinding
import unnamed.throttleClick

class StartupErrorActivity : BaseActivity() {

    override fun getToolbarTitle(): String = ""
    val hasToolbar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StartupErrorBinding.inflate(layoutInflater)
        binding.retryButton.throttleClick(getDisposeBag()) { ActionHandler(this, 7).invoke(it) }
        setupViewBinding(binding)
    }
}
