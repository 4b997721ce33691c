/*
 * Lets the player pick a currency and returns the pick to the screen that opened it. onCreate
 * gives CurrencyViewModel its inputs: the load subject, the adapter's item clicks and
 * eventTrigger. It then observes the model's outputs and sends one load event last, after
 * setupInput has received the subjects it listens to. Loaded items fill the adapter, and
 * finishWithUpdate hands back the chosen name and closes the screen.
 */
package com.evneren.star4d.module.authenticate.ui.activity

import androidx.lifecycle.MutableLiveData

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionDispatcher
import unnamed.ActionDispatcher5
import unnamed.ActivityCurrencyBinding
import unnamed.BaseActivity
import unnamed.CurrencyRegionAdapter
import unnamed.CurrencyViewModel
import unnamed.DialogHandler
import unnamed.EventSubject
class CurrencyActivity : BaseActivity() {

    override fun getShouldShowHomeUp(): Boolean = true
    override fun getToolbarTitle(): String = getString(R.string.select_currency)
    private val viewModel by viewModel<CurrencyViewModel>()

    /**
     * Created with a non-null adapter. The list binding and onCurrencyClick both read its value,
     * and onCurrencyClick uses !!, so a null value would crash setup.
     */
    val adapter = MutableLiveData(CurrencyRegionAdapter())
    /**
     * A public plain field: anything holding this activity can send into it, and the view model
     * reads it through onEventTrigger.
     */
    @JvmField val eventTrigger = EventSubject<Unit>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCurrencyBinding.inflate(layoutInflater).apply {
            this.recyclerView.adapter = adapter.value
        }

        setupContentView(binding)

        bindViewModel(viewModel)

        viewModel.setupInput(object : CurrencyViewModel.Input {
            override fun disposeBag() = getDisposeBag()
            override fun onLoad() = baseEventSubject
            override fun onCurrencyClick() = adapter.value!!.itemClick
            override fun onEventTrigger() = eventTrigger
        })

        viewModel.apply {
            observe(failWithError, ::handleFailure)
            observe(successListener, DialogHandler(this@CurrencyActivity, 14))
            // Each emitted item list replaces the adapter's rows; the safe call skips the update
            // if the adapter value is null.
            observe(successFallBack) { adapter.value?.setItems(it) }
            observe(finishWithUpdate, ::onConfirmSelect)
            // A pick restarts a signed-in player's app through the splash screen, and opens the
            // main screen for one who is not.
            observe(currencySelected, ActionDispatcher5(this@CurrencyActivity, 10))
            observe(loginRequired, ActionDispatcher(this@CurrencyActivity, 111))
        }

        baseEventSubject.send(Unit)

    }

    /**
     * Returns the name under the "currencyName" extra with RESULT_OK, then finishes; a caller
     * started for a result reads it there.
     */
    private fun onConfirmSelect(name: String) {
        val intent = Intent()
        intent.putExtra("currencyName", name)
        setResult(RESULT_OK, intent)
        finish()
    }
}
