/*
 * Loads the referral data when the tab is shown and holds it in subjects for the tab to observe.
 * Copy and share taps go through handler classes picked by kind (27 for copy, 25 for share) that
 * receive this view model. Many properties are other names for the same subjects, so an observer
 * of url and one of referralLink see the same value.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralCover
import android.app.Application
import com.evneren.star4d.server.response.JsonReferral

/**
 * The "my referral" tab: the user's referral link (GET referral), copied to the clipboard or
 * shared (the share chooser).
 */
class TurnoverReferralViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "turnover_referral_fragment"

    val referralLinkLiveData = LiveDataFactory.createEmptySubject<String>()
    /** The link to put on the clipboard. */
    val copyEvent get() = clipboard
    /** The link to share. */
    val shareEvent = EventSubject<String>()
    /** Whether the tab is on screen (resumed). */
    val isVisible = ValueSubject(false)

    /** Loads the referral link again. */
    fun refresh() {
        loadingState.emit(LoadingState.LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(AffiliateApi::class.java, tag, 60L).getReferral(),
            { result: JsonReferral ->
                loadingState.emit(LoadingState.SUCCESS)
                // A response without data leaves referralCover as it was, but handler kind 1 still
                // runs.
                result.data?.let { referralCover.emit(it) }
                ScreenActionHandler(this, 1).accept(Unit)
            },
            { handleError(it, true) },
            false,
            tag
        )
    }

    /** The tab was shown or hidden; shown without a link yet, it loads one. */
    fun setVisibility(visible: Boolean) {
        isVisible.emit(visible)
        // While referralLinkLiveData holds no value, each showing starts a load. Once it has a
        // value, showing the tab again does not.
        if (visible && referralLinkLiveData.value == null) refresh()
    }

    fun copyReferralLink() = MultiActionCallback(this, 27).accept(Unit)

    fun shareWhatsAppLink() = ScreenEventConsumer(this, 25).accept(Unit)

    val affiliateGroup = ValueSubject<com.evneren.star4d.server.response.AffiliateGroupData>()
    val shareLink get() = shareEvent
    val referralCover = ValueSubject<com.evneren.star4d.server.response.ReferralCover>()
    /**
     * copyEvent is a getter onto this subject rather than a separate one, which is why it can be
     * declared above it.
     */
    val clipboard = EventSubject<String>()

    val user = ValueSubject<com.evneren.star4d.server.response.ReferralUser>()
    val referralLink get() = referralLinkLiveData
    val url get() = referralLinkLiveData
    val openUrlEvent get() = shareEvent
    val groupData = ValueSubject<com.evneren.star4d.server.response.GetCommPlanCover>()
    val groupSelection get() = affiliateGroup
    val updateCommPlan = EventSubject<com.evneren.star4d.server.response.GetCommPlanCover>()
    val commPlanCover = ValueSubject<com.evneren.star4d.server.response.GetCommPlanCover>()
    val selectedAffiliateGroup get() = affiliateGroup
}
