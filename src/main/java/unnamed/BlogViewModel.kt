package unnamed

import android.app.Application
import com.evneren.star4d.server.response.AllBlogCover
import com.evneren.star4d.server.response.Article
import com.evneren.star4d.server.response.Category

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

    val blogData = ValueSubject<AllBlogCover>()
    val categoryList = ValueSubject<ArrayList<Category?>>()
    val blogList = ValueSubject<ArrayList<Article?>>()

    fun loadBlog() {
        loadingState.emit(LoadingState.LOADING)
        val requestTag = generateRandomId()
        request(
            repository.api(BlogApi::class.java, requestTag).getAllBlog(),
            { response ->
                loadingState.emit(LoadingState.SUCCESS)
                response.data?.let { cover ->
                    blogData.emit(cover)
                    categoryList.emit(cover.categories ?: ArrayList())
                    blogList.emit(cover.articles ?: ArrayList())
                }
            },
            { handleError(it, true) },
            false,
            requestTag
        )
    }

    /** The page of a category asked for (its index among the categories; -1 when unknown). */
    val selectedCategoryIndex = EventSubject<Int>()

    fun reset() = loadBlog()

    val allBlog get() = blogData
    fun reload() = loadBlog()
    val refreshing get() = isRefreshing
}
