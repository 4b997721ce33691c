/*
 * Runs a six-page how-to-bet pager with a tab indicator linked to the pages. The skip label
 * finishes the screen on any page. A page-change callback turns that label into a done label on
 * the last page, and the callback is removed in onDestroy.
 */
package com.evneren.star4d.module.bet.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.HowToBetTwoBinding
import unnamed.PageFragment
import unnamed.PagerAdapter
import unnamed.throttleClick

class HowToBetActivity : BaseActivity() {
    override fun getToolbarTitle(): String = getString(R.string.how_to_bet)

    private lateinit var binding: HowToBetTwoBinding
    private val pageChangeListener = PageChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HowToBetTwoBinding.inflate(layoutInflater).apply {

            skipTextView.throttleClick(disposeBag) {
                finish()
            }

            // Each of the six pages gets its position, 0 to 5, under the key "INT".
            val pagerAdapter = PagerAdapter(this@HowToBetActivity as FragmentActivity)
            for (position in 0 until 6) {
                val fragment: Fragment = PageFragment()
                fragment.arguments = Bundle().apply {
                    putInt("INT", position)
                }
                pagerAdapter.fragments.add(fragment)
            }
            with(viewPager2) {
                adapter = pagerAdapter
                registerOnPageChangeCallback(pageChangeListener)
            }
            // The empty tab setup only links indicator tabs to pages, one tab per page.
            TabLayoutMediator(pagerIndicator, viewPager2) { _, _ -> }.attach()
        }
        setupContentView(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered on viewPager2 in onCreate.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
    }

    // -- ViewPager page change callback to update skipTextView
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position 5 is the last page, where the label reads done in the accent color. Every
            // other page shows skip in the hint color. Both labels finish the screen when tapped.
            if (position == 5) {
                binding.skipTextView.text = getString(R.string.done)
                binding.skipTextView.setTextColor(resourceProvider.context.getColor(R.color.color_accent))
            } else {
                binding.skipTextView.text = getString(R.string.skip)
                binding.skipTextView.setTextColor(resourceProvider.context.getColor(R.color.color_text_hint))
            }
        }
    }

    override fun getShouldShowHomeUp() = true
}
