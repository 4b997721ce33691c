/*
 * Places a Bet 1 order with placeBet, then checks how HistoryActivity's two pager pages show it:
 * the Order page links to the receipt and the Wallet page to a detail sheet. `rows` finds the
 * current page's list through the ViewPager2's inner RecyclerView, because the pages are items of
 * that list and not direct children of the pager.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evneren.star4d.BetOneConfirmationTest.Companion.placeBet
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.HistoryData
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BottomHistoryDetailFragment

/**
 * History from the Wallet's History button: the stand-in's history tabs (Order, Wallet); the
 * order placed on Bet 1 is listed and opens its receipt; the Wallet tab lists the bet as money
 * out, and its row opens the detail sheet.
 */
class HistoryTest : AppTest() {

    @Test
    fun placedOrderIsListedAndOpensItsReceipt() {
        val main = signIn(100.0)
        placeBet(main, "1234")
        val orderId = server.orders[store().getUserInfo()!!.accessToken!!]!![0].asJsonObject.get("order_id").asString
        openTab(main, R.id.walletLayout)
        walletView(main).findViewById<View>(R.id.historyLinearLayout)!!.performClick()
        val history = start(HistoryActivity::class.java)
        val pager = history.findViewById<ViewPager2>(R.id.viewPager2)!!

        val orders = rows(pager)
        assertEquals("$orderId (4D)", label(orders, R.id.topLeftLabelTextView))
        // The order's total reads 3.00 on the Order page and -3.00 on the Wallet page, where the
        // bet counts as money out.
        assertEquals("3.00", label(orders, R.id.bottomRightLabelTextView))
        orders.getChildAt(0).performClick()
        val receipt = nextStarted()
        assertEquals(OrderDetailActivity::class.java.name, receipt.component?.className)
        assertEquals(orderId, receipt.getParcelableExtra("OBJECT", HistoryData::class.java)!!.orderId)

        pager.currentItem = 1
        val wallet = rows(pager)
        assertEquals("bet", label(wallet, R.id.topLeftLabelTextView))
        assertEquals("-3.00", label(wallet, R.id.bottomRightLabelTextView))
        wallet.getChildAt(0).performClick()
        // The sheet is added to a page fragment's child manager, so each page's children are
        // searched.
        waitFor { history.supportFragmentManager.fragments.any { page -> page.childFragmentManager.fragments.any { it is BottomHistoryDetailFragment && it.view != null } } }
    }

    /** The rows of the pager's current page, once it has one. */
    private fun rows(pager: ViewPager2): RecyclerView {
        var list: RecyclerView? = null
        waitFor {
            // ViewPager2's first child is its inner RecyclerView, and findViewByPosition gives the
            // page view for currentItem, or null while that page is not laid out.
            val page = (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(pager.currentItem)
            // The elvis binds tighter than the comparison, so a missing page or list counts as
            // zero rows and the wait goes on until the page shows at least one.
            page?.findViewById<RecyclerView>(R.id.recyclerView).also { list = it }?.childCount ?: 0 > 0
        }
        return list!!
    }

    private fun label(list: RecyclerView, id: Int) = list.getChildAt(0).findViewById<TextView>(id)!!.text.toString()
}
