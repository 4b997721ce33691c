/*
 * Language picker. A LanguageAdapter wrapped in a ValueSubject is attached to the RecyclerView,
 * and the adapter's itemSubject is fed to the view model as an input. The view model's screenList
 * output is observed. When openMainPage emits, MainActivity is started in a cleared task.
 * createEvent is emitted after all inputs and outputs are bound.
 */
package com.evneren.star4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.MultiActionCallback
import unnamed.ActionConsumer2
import unnamed.CallbackHandler
import unnamed.ChangeLanguageBinding
import unnamed.LanguageAdapter
import unnamed.LanguageViewModel
import unnamed.ResultCallback
import unnamed.ScreenActionHandler
import unnamed.ValueSubject

class ChangeLanguageActivity : BaseActivity() {

    private val viewModel: LanguageViewModel by viewModel()
    private lateinit var binding: ChangeLanguageBinding

    companion object {
        const val defaultValue = 0
    }

    //region Life Cycle
    // =========================================================================
    // Life Cycle
    // =========================================================================

    override fun getToolbarTitle(): String = getString(R.string.change_language)

    override fun getShouldShowHomeUp() = true

    /**
     * Created during construction, so adapter.value already exists in onCreate; the !! in
     * bindViewModel depends on it staying non-null.
     */
    val adapter = ValueSubject(LanguageAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.activity_change_language, null, false).also {
            binding = ChangeLanguageBinding.bind(it)
            // The adapter is attached before bindViewModel, so it is on screen when screenList
            // first delivers.
            binding.recyclerView.adapter = adapter.value
            setupContentView(binding)
            bindViewModel()
        }
    }

    //endregion Life Cycle

    //region Class Method
    // =========================================================================
    // Class Method
    // =========================================================================

    private fun bindViewModel() {
        registerViewModel(viewModel)
        viewModel.run {
            lifecycleSubject.onNext(getDisposeBag())
            bindInput(createEvent, CallbackHandler(this, 13))
            // Item selections from the list flow from the adapter's itemSubject into the view
            // model.
            bindInput(adapter.value!!.itemSubject, ActionConsumer2(this, 14))
        }

        observe(viewModel.screenList, MultiActionCallback(this, 11))
        // The new language applies from a fresh main screen, the way the currency picker opens it.
        observe(viewModel.openMainPage, Consumer {
            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
            // Combined, they finish every activity in the current task, including this one, and
            // MainActivity becomes the new root.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        })

        // Fired last, so the create handler and both observers are subscribed before it arrives.
        createEvent.onNext(Unit)
    }
    //endregion Class Method
}
