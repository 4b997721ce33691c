/*
 * Holds the user the detail screen shows and turns rename and transfer taps into events that carry
 * that user. With no user loaded, both taps do nothing.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.ReferralUser

/**
 * A referred user's details: the user the screen was opened with, and the rename and transfer
 * asked for that user.
 */
class TurnoverViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "referral_user_detail_fragment"

    val detailData = LiveDataFactory.createEmptySubject<ReferralUser>()
    val renameEvent = EventSubject<ReferralUser>()
    val transferEvent = EventSubject<ReferralUser>()

    fun onRenameClick() {
        detailData.value?.let { renameEvent.emit(it) }
    }

    fun onTransferClick() {
        detailData.value?.let { transferEvent.emit(it) }
    }

    /**
     * referralUser returns the same subject as detailData, so a value set through either name
     * reaches both.
     */
    val referralUser get() = detailData
    val toastMessage = EventSubject<Int>()
    val affiliateGroupEvent = EventSubject<com.evneren.star4d.module.rebate.model.AffiliateGroupModel>()
    @JvmField val referredUserId = ValueSubject<String>()
}
