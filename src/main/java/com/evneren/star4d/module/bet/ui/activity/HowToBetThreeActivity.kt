/*
 * Runs a six-page how-to-bet walkthrough: HowToBetThreeFragment pages in a ViewPager2, an
 * indicator attached through TabLayoutMediator with DotTabConfigurator, and a skip text that
 * finishes the activity. A page-change callback is registered during setup and unregistered in
 * onDestroy, and it turns that text into done on the last page.
 */
package com.evneren.star4d.module.bet.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.DotTabConfigurator
import unnamed.PagerAdapter
import unnamed.HowToBetTwoBinding
import unnamed.HowToBetThreeFragment
import unnamed.throttleClick as setOnSingleClickListener

class HowToBetThreeActivity : BaseActivity() {

    companion object {
        const val PAGE_INDEX_START = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.how_to_bet)
    override fun getShouldShowHomeUp(): Boolean = true

    lateinit var binding: HowToBetTwoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, since the click listener, pager setup and setupContentView all read
        // binding.
        binding = HowToBetTwoBinding.inflate(layoutInflater)

        binding.skipTextView.setOnSingleClickListener(disposeBag) {
            finish()
        }

        initPagerAdapter()
        setupContentView(binding)
    }

    private fun initPagerAdapter() {
        val adapter = PagerAdapter(this as FragmentActivity)
        adapterFragments(adapter)
        binding.viewPager2.adapter = adapter
        binding.viewPager2.registerOnPageChangeCallback(pageChangeListener)

        // attach needs the adapter set two lines above, otherwise TabLayoutMediator throws
        // IllegalStateException.
        TabLayoutMediator(binding.pagerIndicator, binding.viewPager2, DotTabConfigurator())
            .attach()
    }

    private fun adapterFragments(adapter: PagerAdapter) {
        val pages = (1..6).toList()
        // The 1..6 values are ignored: forEachIndexed yields 0 to 5, so each fragment gets its
        // zero-based position under INT.
        pages.forEachIndexed { index, _ ->
            val data = Bundle()
            data.putInt("INT", index)
            val fragment = HowToBetThreeFragment().apply {
                arguments = data
            }
            adapter.fragments.add(fragment)
        }
    }

    // PageChangeCallback initialization
    private val pageChangeListener = PageChangeListener()

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Without an adapter the page count is treated as 1
            val isLastItemInList = position == (binding.viewPager2.adapter?.itemCount ?: 1) - 1

            if (isLastItemInList) {
                binding.skipTextView.text = getString(R.string.done)
                binding.skipTextView.setTextColor(resourceProvider.context.getColor(R.color.color_accent))
            } else {
                binding.skipTextView.text = getString(R.string.skip)
                binding.skipTextView.setTextColor(resourceProvider.context.getColor(R.color.color_text_hint))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in initPagerAdapter so the pager stops calling into this
        // destroyed activity.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
