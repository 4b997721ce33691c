/*
 * Drives the package choice dialog. loadPackages fills packageList; a click or a page change sets
 * selectedPackage and proceedEnabled; onProceedClick asks for a confirmation; updatePackage sends
 * the pick. Both requests report through loadingState and handleError. A saved choice marks the
 * stored user info, and proceedEvent closes the dialog.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.body.UpdatePackageParam
import com.evneren.star4d.server.response.JsonGetPackageInfo
import com.evneren.star4d.server.response.JsonPostPackage
import com.evneren.star4d.server.response.Rank
import org.koin.core.component.inject

/**
 * The package choice: the ranks offered (GET package-info), the one picked, and the choice sent
 * (POST update-package) once the user proceeds and confirms.
 */
class PackageSelectionViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "package_selection_dialog"

    /**
     * Injected from Koin on first use.
     */
    private val preferenceStore: PreferenceStore by inject()

    val packageList = LiveDataFactory.createEmptySubject<ArrayList<Rank?>>()
    /** The position of the rank picked; -1 for none. */
    val selectedPackage = ValueSubject(-1)
    val proceedEnabled = ValueSubject(false)
    /** The choice was saved: the dialog closes. */
    val proceedEvent = EventSubject<Unit>()
    val messageEvent = EventSubject<String>()

    fun onScreenReady() = loadPackages()

    fun onRefresh() = loadPackages()

    /**
     * The pick is kept even when it is invalid; proceed is enabled only when the position holds a
     * rank. With three ranks, a click on 1 enables it, and a click on 5 stores 5 but disables it.
     */
    fun onPackageClick(position: Int) {
        selectedPackage.emit(position)
        proceedEnabled.emit(packageList.value?.getOrNull(position) != null)
    }

    /** Another page is shown: the pick is dropped. */
    fun onPageChanged() {
        selectedPackage.emit(-1)
        proceedEnabled.emit(false)
    }

    /** Proceed asks the player to confirm the pick first (ActionConsumer3 21). */
    val confirmEvent = EventSubject<Unit>()

    fun onProceedClick() {
        // A missing value counts as -1, which getOrNull turns into null, so with no pick there is
        // no confirmation.
        if (packageList.value?.getOrNull(selectedPackage.value ?: -1) != null) confirmEvent.emit(Unit)
    }

    /** The confirmed pick is sent. */
    fun updatePackage() {
        // Returns without a request when no rank is picked.
        val rank = packageList.value?.getOrNull(selectedPackage.value ?: -1) ?: return
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        // The rank's id is sent as the text of its Long value, or as null when the rank has none.
        request(
            ApiClient.create(PackageApi::class.java, tag, 60L).updatePackage(UpdatePackageParam(rank.rankId?.toLong()?.toString())),
            { result: JsonPostPackage ->
                loadingState.emit(LoadingState.SUCCESS)
                // The server's message is shown whether or not the update succeeded.
                result.message?.let { messageEvent.emit(it) }
                // Only a true status counts; false or missing data leaves the dialog open.
                if (result.data?.status == true) {
                    // The stored user info says the pick is made, so the home page asks no more.
                    preferenceStore.getUserInfo()?.apply { selectPackageFlag = true }.also { preferenceStore.userInfo = it }
                    proceedEvent.emit(Unit)
                }
            },
            { handleError(it, true) },
            true,
            tag
        )
    }

    private fun loadPackages() {
        loadingState.emit(LoadingState.LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(PackageApi::class.java, tag, 60L).getPackageInfo(),
            { result: JsonGetPackageInfo ->
                val ranks = result.data?.rankList ?: arrayListOf()
                packageList.emit(ranks)
                // A response without data counts as an empty list, so it shows the empty state.
                loadingState.emit(if (ranks.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS)
            },
            { handleError(it, true) },
            false,
            tag
        )
    }
}
