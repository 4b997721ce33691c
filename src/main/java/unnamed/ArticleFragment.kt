/*
 * Shows a filtered list of blog articles in a bare RecyclerView built in code. onViewCreated reads
 * the category key and the article list from the arguments, fills the adapter, and listens for
 * taps until onDestroyView disposes the listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.server.response.Article
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One page of the blog: the articles of one category ("STRING", its key; the empty key is the
 * "all" page) out of the full list ("LIST"). A tapped article opens its details.
 */
class ArticleFragment : Fragment() {

    private val adapter = ArticleAdapter()
    private var clicks: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ArticleFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = arguments?.getString("STRING").orEmpty()
        // Missing arguments give an empty key and an empty list, so the page shows nothing rather
        // than failing.
        val articles = arguments?.let { BundleCompat.getParcelableArrayList(it, "LIST", Article::class.java) } ?: arrayListOf()
        // An article stays when any of its categories has the key; a null category list never
        // matches.
        adapter.replaceItems(
            if (key.isEmpty()) articles else ArrayList(articles.filter { article -> article.category?.any { it?.key == key } == true })
        )
        clicks = adapter.itemClick.subscribe { position ->
            val details = BlogDetailsDialogFragment()
            // The tapped article is found by position and passed to the details dialog, which is
            // shown on the child fragment manager so it stays tied to this page.
            details.arguments = Bundle().apply { putParcelable("OBJECT", adapter.items[position]) }
            ViewUtils2.showFragment(details, childFragmentManager)
        }
    }

    override fun onDestroyView() {
        clicks?.dispose()
        super.onDestroyView()
    }
}
