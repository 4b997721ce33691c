/*
 * Shows a history screen with tabs and a swipeable pager driven by a rebate view model. onCreate
 * reads an optional open type from the intent, builds the binding by hand and forwards the open
 * type and load, retry and refresh signals into the view model. Only after the observers are
 * attached does it fire onViewLoaded. Page swipes push the position into selectedPosition, whose
 * observer moves the tab indicator and the pager. The page callback is kept in pageCallback so
 * that onDestroy can unregister it.
 */
package com.evneren.star4d.module.wallet.ui.activity

import org.koin.core.annotation.KoinInternalApi
import unnamed.LiveDataFactory

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import unnamed.ActivityHistoryBinding
import unnamed.BaseActivity
import unnamed.ActionDispatcher5
import unnamed.Logger
import unnamed.SharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.RebateRecord
import unnamed.RebateViewModel
import unnamed.ValueSubject
class HistoryActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityHistoryBinding

    override fun getToolbarTitle(): String = getString(R.string.history)

    @OptIn(KoinInternalApi::class)
    private val viewModel: RebateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            RebateViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    private val sharedViewModel: SharedViewModel by viewModel()

    // Holds the registered page callback so it can be unregistered in onDestroy
    val pageCallback: ValueSubject<ViewPager2.OnPageChangeCallback> = LiveDataFactory.create()
    val openType: ValueSubject<RebateRecord> = LiveDataFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An OPEN_TYPE value that names no RebateRecord constant makes valueOf throw; the
        // exception is printed and openType receives no value.
        intent?.getStringExtra("OPEN_TYPE")?.let {
            try {
                openType.onNext(RebateRecord.valueOf(it))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        val view: View = layoutInflater.inflate(R.layout.activity_history, null, false)
        // Starts at tabLayout and switches to viewPager2 once the tab layout is found, so the
        // error at the end names the first view that is absent.
        var missingId = R.id.tabLayout
        val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.viewPager2
            val viewPager2: ViewPager2? = ViewBindings.findChildViewById(view, R.id.viewPager2)
            if (viewPager2 != null) {
                // The cast requires the root of activity_history to be a LinearLayout.
                binding = ActivityHistoryBinding(view as LinearLayout, tabLayout, viewPager2)
                setBindingView(binding)

                bindViewModel(viewModel)

                viewModel.lifecycleProvider.onNext(lifecycleProvider())
                viewModel.bindInput(openType) { viewModel.openType.onNext(it) }
                viewModel.bindInput(onViewLoaded) { viewModel.onViewLoaded() }
                viewModel.bindInput(onRetry) { viewModel.onRetry() }
                viewModel.bindInput(onRefresh) { viewModel.onRefresh() }

                // Each emission of historyItems creates and registers a new callback, and
                // pageCallback keeps the latest one.
                observe(viewModel.historyItems) {
                    val callback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            viewModel.selectedPosition.onNext(position)
                        }
                    }
                    pageCallback.onNext(callback)
                    binding.viewPager2.registerOnPageChangeCallback(callback)
                }

                observe(viewModel.historyItems, ActionDispatcher5(this, 14))

                observe(viewModel.selectedPosition) {
                    // setScrollPosition moves only the tab indicator without selecting a tab, so
                    // the pager is moved separately to the same index.
                    binding.tabLayout.setScrollPosition(it, 0f, false)
                    binding.viewPager2.currentItem = it
                }

                // Sent after every input and observer is bound, so the view model's onViewLoaded
                // runs with them in place.
                onViewLoaded.onNext(Unit)

                observe(sharedViewModel.event) {}
                return
            }
        }
        // Reached only when the tab layout or the pager is absent from the inflated layout.
        Logger.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The value is null if historyItems never emitted, and then nothing is unregistered.
        pageCallback.value?.let {
            binding.viewPager2.unregisterOnPageChangeCallback(it)
        }
    }

    override fun getShouldShowHomeUp(): Boolean = true

}
