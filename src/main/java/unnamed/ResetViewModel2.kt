/*
 * Loads all blog articles on refresh and keeps the full list in articles. It emits the subset
 * whose titles match searchText on articleListEvent. A retry runs the same refresh.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.Article

/**
 * An article list of the blog with a search box: the articles last loaded, the search text, and
 * the list to show (articleListEvent). A search asks the server again and keeps the articles
 * whose title holds the text.
 */
class ResetViewModel2(
    application: Application,
    val repository: ApiRepository
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "blog"

    val articles = ValueSubject<ArrayList<Article?>>()
    val searchText = ValueSubject<String>()
    val articleListEvent = EventSubject<ArrayList<Article?>>()

    /** Loaded articles are shown again only when there are some. */
    fun shouldLoadArticles(list: ArrayList<Article?>?): Boolean = !list.isNullOrEmpty()

    fun refresh() {
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(BlogApi::class.java, requestTag).getAllBlog(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                // The search text is read when the answer arrives, so text typed during loading
                // applies; no search yet counts as empty.
                val search = searchText.value.orEmpty()
                // A missing data block gives an empty list, so articles is still emitted.
                val all = response.data?.articles ?: ArrayList()
                articles.emit(all)
                // An empty search keeps every article with a title, and an article whose title is
                // null is always dropped. Example: the search cup keeps World Cup, since case is
                // ignored.
                articleListEvent.emit(ArrayList(all.filter { it?.title?.contains(search, ignoreCase = true) == true }))
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }
    fun onRetryClick() = refresh()
    /**
     * The same subject seen with a wider element type; no copy is made.
     */
    @Suppress("UNCHECKED_CAST") val resultList get() = articles as ValueSubject<ArrayList<Any?>>
}
