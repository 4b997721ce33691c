/*
 * Holds a package rank dialog's state as subjects, with no logic of its own: others fill
 * selectedText and packageInfoSubject and read packageList. Several getters are second names for
 * the same subjects.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.GetPackageInfoCover

/**
 * One package rank of the package list: the packages of the rank named by selectedText (its
 * rank_key) in packageInfoSubject, published as packageList (ActionDispatcher3 27, DialogHandler 24).
 */
class PackageListViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "package_rank_dialog"

    /** The key of the rank to show. */
    val selectedText = LiveDataFactory.createEmptySubject<String>()
    val packageInfoSubject = LiveDataFactory.createEmptySubject<GetPackageInfoCover>()

    /**
     * Starts at the first rank.
     */
    val selectedRankIndex = ValueSubject(0)
    /**
     * Returns packageInfoSubject itself, not a copy.
     */
    val packageInfo get() = packageInfoSubject
    val selectedRankId = ValueSubject<String>()
    val packageList = ValueSubject<ArrayList<com.evneren.star4d.server.response.Package?>>()
    val selectedRankKey get() = selectedText
    /** What the dialog shows: the packages of the rank. */
    val response get() = packageList
}
