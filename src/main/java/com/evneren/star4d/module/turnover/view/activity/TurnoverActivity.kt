/*
 * Builds a three-tab referral screen from an inflated layout. It looks up the pager container, the
 * tab strip and the ViewPager2 by ID, and if any of them is absent it logs the missing resource
 * name and returns early. Otherwise it fills a PagerAdapter with one fragment per tab and links
 * the tabs to the pager with a TabLayoutMediator. It then passes the binding to setupBinding and
 * emits setupEvent.
 */
package com.evneren.star4d.module.turnover.view.activity

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.DrawListFragment
import unnamed.ActionDispatcher
import unnamed.ItemListFragment
import unnamed.Logger
import unnamed.PagerAdapter
import unnamed.PagerLayoutViews
import unnamed.ReferralBinding
import unnamed.TabItem
import unnamed.TurnoverReferralFragment
class TurnoverActivity : BaseActivity() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getShouldShowHomeUp(): Boolean =
        true

    override fun getToolbarTitle(): String =
        getString(R.string.referral)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_my_referral, null, false)
        val pagerLayoutView = ViewBindings.findChildViewById<View>(view, R.id.pagerLayout)
        if (pagerLayoutView == null) {
            Logger.error("Missing required view with ID: " + view.resources.getResourceName(R.id.pagerLayout))
            return
        }

        // Tracks which child view was not found, for the error message below
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById(pagerLayoutView, R.id.tabLayout) as TabLayout?
        if (tabLayout != null) {
            // This is updated only after the tab strip is found, so the final log names the first
            // lookup that failed.
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById(pagerLayoutView, R.id.viewPager) as ViewPager2?
            if (viewPager != null) {
                val pagerViews = PagerLayoutViews()
                pagerViews.root = pagerLayoutView as RelativeLayout
                pagerViews.tabLayout = tabLayout
                val binding = ReferralBinding(view as LinearLayout, pagerViews)

                val adapter = PagerAdapter(supportFragmentManager, lifecycle)

                val listOfTabs = mutableListOf<TabItem>()
                listOfTabs.add(TabItem(getString(R.string.my_referral), TurnoverReferralFragment()))
                listOfTabs.add(TabItem(getString(R.string.my_referral_user), ItemListFragment()))
                listOfTabs.add(TabItem(getString(R.string.bonus_commission), DrawListFragment()))

                // Fragments are added in listOfTabs order so that page positions line up with the
                // tab titles. Tabs with a null fragment are skipped.
                listOfTabs.forEach { item ->
                    item.fragment?.let {
                        adapter.fragments.add(it)
                    }
                }

                viewPager.adapter = adapter
                TabLayoutMediator(
                    pagerViews.tabLayout as TabLayout,
                    viewPager,
                    ActionDispatcher(
                        listOfTabs,
                        5
                    )
                ).attach()

                // DEFAULT_TAB_INDEX is 0, so the limit is 1. That keeps one page on each side of
                // the current page alive.
                viewPager.offscreenPageLimit = DEFAULT_TAB_INDEX + 1
                setupBinding(binding)
                // This is reached only after all three views were found and the binding was passed
                // to setupBinding.
                setupEvent.emit(Unit)
                return
            }
        }
        // This is reached when the tab strip or the ViewPager2 lookup returns null.
        Logger.error("Missing required view with ID: " + pagerLayoutView.resources.getResourceName(missingId))
    }
}
