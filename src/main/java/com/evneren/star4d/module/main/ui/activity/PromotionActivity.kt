/*
 * Lists promotions from a view model in a recycler view. onCreate attaches the adapter and gives
 * the view model the activity's dispose bag. It routes the create, resume and pause signals and
 * the adapter's item events into view model calls, then observes the view model's promotions,
 * error, retry and content outputs. The create signal is sent only after every subscription is in
 * place, so requestApi is already listening when it fires.
 */
package com.evneren.star4d.module.main.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.MultiTypeWrapper
import unnamed.PromotionAdapter
import unnamed.PromotionViewModel
import unnamed.CallbackDispatcher2
import unnamed.ScreenActionHandler
import unnamed.ValueSubject

class PromotionActivity : BaseActivity() {
    override fun getToolbarTitle(): String = getString(R.string.promotion)
    val hasToolbar: Boolean = true

    private val viewModel: PromotionViewModel by viewModel()
    /**
     * The adapter sits inside a ValueSubject; the recycler view and the item subscription both
     * read the same value from it.
     */
    private val promotionAdapter = ValueSubject(PromotionAdapter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MultiTypeWrapper.inflate(layoutInflater)
        binding.promotionRecyclerView.adapter = promotionAdapter.value
        setupViewBinding(binding)

        bindViewModel(viewModel)

        viewModel.apply {
            disposeBagSubject.onNext(this@PromotionActivity.getDisposeBag())

            subscribe(this@PromotionActivity.createSubject, this::requestApi)
            subscribe(this@PromotionActivity.resumeSubject, this::requestApi)
            subscribe(this@PromotionActivity.pauseSubject, this::onStop)
            subscribe((promotionAdapter.value as PromotionAdapter).itemSubject, this::handleSharePromotionData)
        }

        observe(viewModel.promotions, ScreenActionHandler(this, 22))
        observe(viewModel.errorEvent, this::handleErrorAction)
        observe(viewModel.retryEvent, this::handleRetryEvent)
        observe(viewModel.contentRelay, CallbackDispatcher2(this, 27))

        // Notify subscribers that the screen has been created
        createSubject.onNext(Unit)
    }

    private fun handleErrorAction(message: String) {
        showToast(message)
    }

    /** A failed load shows the failure layout, whose retry button asks again. */
    private fun handleRetryEvent(unit: Unit) {
        showLayout(failLayout)
    }

    /**
     * Returns the wrapper itself, not the adapter inside it.
     */
    val adapterSubject get() = promotionAdapter
}
