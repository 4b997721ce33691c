/*
 * Runs one of several unrelated callbacks chosen by kind. Each branch casts target and input to
 * the types it expects, so a mismatched kind fails with a ClassCastException. Kinds 0 and 2
 * forward errors, kind 1 finishes a daily check-in claim and kind 3 publishes an affiliate group
 * result. Any other kind completes a single-value emitter.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.common.data.AppsFlyerData
import com.evneren.star4d.module.home.model.DailyCheckInReward1
import com.evneren.star4d.module.home.model.DailyCheckInReward2
import com.evneren.star4d.module.rebate.model.AffiliateGroupModel
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonCheckInAttendance
import com.evneren.star4d.server.response.JsonGetAffiliateGroup
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.util.ExceptionHelper

class MultiCallback(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                (target as BetOneViewModel).handleError(input as ErrorInfo, true)
            }

            1 -> {
                val ref = target as DailyCheckInViewModel
                val data = input as JsonCheckInAttendance
                val cover = ref.dailyCheckInCover
                val currentGifts = ref.attendanceGifts
                // The claimed day defaults to 1 when there is no cover or no day. It is turned
                // into a zero-based index, so day 3 updates entry 2.
                val day = if (cover != null) {
                    cover.userAttendanceGifts?.day?.toInt() ?: 1
                } else {
                    1
                }
                val idx = day - 1
                val gifts = ArrayList(currentGifts.current() ?: arrayListOf())
                // getOrNull skips an out-of-range index; for example, day 0 gives -1 and the gift
                // list is not re-emitted. Otherwise a copy of the list, with that day's amount
                // cleared, replaces the current one.
                gifts.getOrNull(idx)?.let {
                    gifts[idx] = it.copy(amount = null)
                    currentGifts.emit(gifts)
                }
                ref.claimedRewardEvent.emit(
                    DailyCheckInReward1(
                        2,
                        data.data?.claimedMessage.orEmpty(),
                    ),
                )
                ref.nextDayRewardEvent.emit(
                    DailyCheckInReward2(
                        3,
                        data.data?.nextDayGift.orEmpty(),
                    ),
                )
                ref.claimInProgress.emit(false)
                val analytics = ref.analytics
                val session = analytics.session
                // A missing currency or user becomes the text "null" through toString.
                analytics.logEvent(
                    AppsFlyerData(
                        "claim_daily_check_in",
                        hashMapOf(
                            "star4d_currency" to session.selectedCurrency()?.currency.toString(),
                            "star4d_username" to session.currentUser()?.username.toString(),
                        ),
                    ),
                )
            }

            2 -> {
                (target as HomeViewModel).handleError(input as ErrorInfo, true)
            }

            3 -> {
                val vm = target as TurnoverViewModel
                val result = input as JsonGetAffiliateGroup
                // A null or empty group list shows the generic error toast instead of emitting a
                // model.
                if (result.data.isNullOrEmpty()) {
                    vm.toastMessage.emit(R.string.unexpected_error)
                } else {
                    // Each referral user field is null when there is no current referral user.
                    vm.affiliateGroupEvent.emit(
                        AffiliateGroupModel(
                            result.data,
                            vm.referralUser.current()?.affiliateGroupName,
                            vm.referralUser.current()?.username,
                            vm.referralUser.current()?.userId,
                        ),
                    )
                }
            }

            else -> {
                val emitter = target as SingleCreator.CreateEmitter
                val value = input as Boolean?
                if (emitter.get() !== DisposableHelper.DISPOSED) {
                    val previous = emitter.getAndSet(DisposableHelper.DISPOSED) as Disposable?
                    if (previous !== DisposableHelper.DISPOSED) {
                        val downstream = emitter.downstream
                        try {
                            // A null value is sent downstream as an error, not as a success.
                            if (value == null) {
                                downstream.onError(
                                    ExceptionHelper.createNullPointerException("onSuccess called with a null value."),
                                )
                            } else {
                                downstream.onSuccess(value)
                            }
                        } finally {
                            // The previous disposable is released even when the downstream
                            // callback throws.
                            if (previous != null) {
                                previous.dispose()
                            }
                        }
                    }
                }
            }
        }
    }
}
