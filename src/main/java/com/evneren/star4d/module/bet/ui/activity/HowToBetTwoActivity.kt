/*
 * Presents how-to-bet steps as six HowToBetStepFragment pages in a ViewPager2, with a
 * TabLayoutMediator indicator built by NumberTabConfigurator and a skip text whose click finishes
 * the activity. onCreate inflates the binding, hooks up that click, fills the pager, then sets the
 * content view. A page callback relabels the text to done on the final page until onDestroy
 * removes it.
 */
package com.evneren.star4d.module.bet.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.PagerAdapter
import unnamed.HowToBetStepFragment
import unnamed.HowToBetTwoBinding
import unnamed.NumberTabConfigurator
import unnamed.throttleClick as setOnSingleClickListener

class HowToBetTwoActivity : BaseActivity() {

    companion object {
        const val PAGE_INDEX_START = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.how_to_bet)
    override fun getShouldShowHomeUp(): Boolean = true

   lateinit var binding: HowToBetTwoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before anything else, because every later step in onCreate dereferences the
        // lateinit binding.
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

        // Must follow the adapter assignment, since TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(binding.pagerIndicator, binding.viewPager2, NumberTabConfigurator())
            .attach()
    }

    private fun adapterFragments(adapter: PagerAdapter) {
        val pages = (1..6).toList()
        // Only the index is used: six pages give arguments INT = 0 through 5, not the 1..6 values.
        pages.forEachIndexed { index, _ ->
            val data = Bundle()
            data.putInt("INT", index)
            val fragment = HowToBetStepFragment().apply {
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
        // Removes the callback registered in initPagerAdapter, pairing each registration with one
        // removal.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
