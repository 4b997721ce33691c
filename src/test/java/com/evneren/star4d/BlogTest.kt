/*
 * Checks the blog screen's category tabs and article pages, starting BlogActivity with the intent
 * that `openRow` captures from the settings row. Each tab shows an ArticleFragment whose STRING
 * argument holds its category key. `page` waits for the resumed fragment with a given key and
 * keeps it in `pageFragment`, and the details lookup later searches that fragment's children for
 * its dialog, so `page` has to run first.
 */
package com.evneren.star4d

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.module.main.ui.activity.BlogActivity
import com.evneren.star4d.module.main.ui.activity.SettingActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import unnamed.ArticleFragment
import unnamed.BlogDetailsDialogFragment

/**
 * The blog from the settings hub's blog row: the stand-in's categories become tabs after "All",
 * a tab pages its category's articles, and a tapped article opens its details.
 */
class BlogTest : AppTest() {

    @Test
    fun categoryTabPagesItsArticlesAndArticleOpensDetails() {
        val blog = start(BlogActivity::class.java, openRow(R.id.blogLinearLayout))
        val tabs = blog.findViewById<TabLayout>(R.id.tabLayout)!!
        waitFor { tabs.tabCount == 3 }
        assertTrue(server.requests.contains("GET /api/v1.0.0/all-blog"))
        // Tab 0 is the app's own All string, and the categories follow in the order the server
        // returns them.
        assertEquals(listOf(blog.getString(R.string.all), "News", "Guide"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        val page = page(blog, "news")
        assertEquals(listOf("Draw results", "New outlets"), titles(page))

        page.getChildAt(1).performClick()
        var details: BlogDetailsDialogFragment? = null
        waitFor {
            details = pageFragment.childFragmentManager.fragments.filterIsInstance<BlogDetailsDialogFragment>().firstOrNull()
            details?.view != null
        }
        assertEquals("New outlets", details!!.requireView().findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    /**
     * Set only inside `page`, so reading it before any `page` call throws.
     */
    private lateinit var pageFragment: ArticleFragment

    /** The shown page's list once the page of the category key is the resumed one. */
    private fun page(blog: BlogActivity, key: String): RecyclerView {
        waitFor {
            // Matching on isResumed as well as the key picks the page being shown among any others
            // the manager holds.
            blog.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>()
                .firstOrNull { it.isResumed && it.arguments?.getString("STRING") == key }?.also { pageFragment = it } != null
        }
        val list = pageFragment.requireView() as RecyclerView
        waitFor { list.childCount > 0 }
        return list
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.blogTitleTextView)!!.text.toString() }
}
