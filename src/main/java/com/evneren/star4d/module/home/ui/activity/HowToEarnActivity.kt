/*
 * Shows a four-page "how to earn" pager. onCreate fills a ViewPager2 adapter with four
 * HowToEarnFragment pages, links the pager to the tab indicator, wires the skip text view's click
 * and only then sets the content view. The pageChangeListener field is registered in onCreate and
 * unregistered in onDestroy. It changes the skip label to "done" on the last page and back to
 * "skip" on any other page.
 */
package com.evneren.star4d.module.home.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityCallback
import unnamed.BaseActivity
import unnamed.FragmentListPagerAdapter
import unnamed.ActivityHowToEarnBinding
import unnamed.HowToEarnFragment
import unnamed.PagerTabConfigurator
import unnamed.ViewExtensions

class HowToEarnActivity : BaseActivity() {

    private lateinit var binding: ActivityHowToEarnBinding

    companion object {
        const val defaultValue = 0
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.how_to_earn)
    }

    override fun getShouldShowHomeUp() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.activity_how_to_earn, null, false).also {
            binding = ActivityHowToEarnBinding.bind(it)
            binding.viewPager2.adapter = FragmentListPagerAdapter(activityContext() as FragmentActivity).apply {
                // repeat(4) gives the page indices 0 to 3. Each fragment gets its own Bundle
                // holding its index under "INT", so each page can tell its position.
                repeat(4) { it1 ->
                    fragments.add(HowToEarnFragment().apply {
                        arguments = Bundle().also { bundle ->
                            bundle.putInt("INT", it1)
                        }
                    })
                }
            }
            // The listener reads binding, so it is registered only after binding has been assigned
            // above.
            binding.viewPager2.registerOnPageChangeCallback(pageChangeListener)

            TabLayoutMediator(
                binding.pagerIndicator,
                binding.viewPager2,
                PagerTabConfigurator()
            ).attach()

            ViewExtensions.setThrottleClick(binding.skipTextView, getDisposeBag(), ActivityCallback(this, 4), 2)
            setupContentView(binding)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so this line assumes onCreate ran far enough to assign it.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The property initializer runs when the activity is constructed, but binding is read only
     * later, when a page is selected.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.skipTextView.run {
                // Position 3 is the last of the four pages built by repeat(4); if the page count
                // changes, this index must change with it.
                if (position == 3) {
                    text = getString(R.string.done)
                    setTextColor(resourceProvider.context.getColor(R.color.color_accent))
                } else {
                    text = getString(R.string.skip)
                    setTextColor(resourceProvider.context.getColor(R.color.color_text_hint))
                }
            }

        }
    }
}
