package unnamed

import android.app.Application
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.evneren.star4d.server.response.Rank

/**
 * One package rank of the package list: the rank named by selectedText (its rank_key) is looked up
 * in packageInfoSubject and published as response.
 */
class PackageListViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "package_rank_dialog"

    /** The key of the rank to show. */
    val selectedText = LiveDataFactory.createEmptySubject<String>()
    val packageInfoSubject = LiveDataFactory.createEmptySubject<GetPackageInfoCover>()
    /** The rank to show: the one with the selected key, else the first. */
    val response = LiveDataFactory.createEmptySubject<Rank>()

    fun loadRank() {
        val ranks = packageInfoSubject.value?.rankList?.filterNotNull().orEmpty()
        val key = selectedText.value
        val rank = ranks.lastOrNull { it.rankKey == key } ?: ranks.firstOrNull() ?: return
        response.emit(rank)
    }

    val selectedRankIndex = ValueSubject(0)
    val packageInfo get() = packageInfoSubject
    val selectedRankId = ValueSubject<String>()
    val packageList = ValueSubject<ArrayList<com.evneren.star4d.server.response.Package?>>()
    val selectedRankKey get() = selectedText
}
