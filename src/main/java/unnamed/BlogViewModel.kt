/*
 * Loads every blog article with the categories through BlogApi.getAllBlog and hands the answer to
 * ResponseHandler kind 2, with this view model as its target. Each load gets a fresh random tag.
 * The screen reads the cover from blogData and a category index from selectedCategoryIndex. The
 * other getters are other names for these two subjects.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.AllBlogCover

/**
 * Blog screen: loads every article with the categories (all-blog) and hands both to the screen,
 * which builds one page per category.
 */
class BlogViewModel(
    application: Application,
    val repository: ApiRepository,
    val eventBus: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "blog"

    /**
     * Holds the latest cover; categoryList and allBlog return this same subject.
     */
    val blogData = ValueSubject<AllBlogCover>()
    /** The screen builds its category pages from the whole cover. */
    val categoryList get() = blogData
    /** The category page to show. */
    val blogList get() = selectedCategoryIndex

    fun loadBlog() {
        val requestTag = generateRandomId()
        // Errors go to handleError with true, while a success is handled by ResponseHandler kind
        // 2.
        request(
            repository.api(BlogApi::class.java, requestTag).getAllBlog(),
            ResponseHandler(this, 2),
            { handleError(it, true) },
            false,
            requestTag
        )
    }

    /** The page of a category asked for (its index among the categories; -1 when unknown). */
    val selectedCategoryIndex = EventSubject<Int>()

    /**
     * reset and reload both just load again.
     */
    fun reset() = loadBlog()

    val allBlog get() = blogData
    fun reload() = loadBlog()
    /**
     * Another name for BaseViewModel's isRefreshing.
     */
    val refreshing get() = isRefreshing
}
