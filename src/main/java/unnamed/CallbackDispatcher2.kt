/*
 * Routes many unrelated callbacks through one RxJava Consumer and Play services
 * SuccessContinuation type. Each instance pairs a target object with an integer kind, and accept
 * casts the target and the incoming event to whatever that kind expects before acting on them. The
 * branches fill view model subjects, bind views, open activities or dialogs, and start reloads.
 * Any state they touch lives in the target, not in the dispatcher. then and b ignore their
 * argument and only hand back the target.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.star4d.module.bet.model.BetTwoModel
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.home.model.DailyCheckInReward1
import com.evneren.star4d.module.home.model.DailyCheckInReward2
import com.evneren.star4d.module.main.ui.activity.BlogActivity
import com.evneren.star4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.MaintenanceActivity
import com.evneren.star4d.module.main.ui.activity.PromotionActivity
import com.evneren.star4d.module.rebate.model.AffiliateGroupModel
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.AllBlogCover
import com.evneren.star4d.server.response.AttendanceGift
import com.evneren.star4d.server.response.Category
import com.evneren.star4d.server.response.DailyCheckInCover
import com.evneren.star4d.server.response.GetPackageInfoCover
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayoutMediator
import java.math.BigDecimal
import java.math.RoundingMode
import io.reactivex.rxjava3.functions.Consumer
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.base.CustomAppNameAndIcon

/**
 * The target's type has to match the chosen kind, since each branch casts it without checking; a
 * mismatch throws ClassCastException. Kinds 12 and 13, and any value not listed, fall into the
 * else branch, which treats the target as a PasswordViewModel.
 */
class CallbackDispatcher2(
    private val target: Any?,
    /** Selects which callback body [accept] runs. */
    private val kind: Int,
) : Consumer<Any?>, SuccessContinuation<Any?, Any?> {

    /**
     * The type the event must have depends on kind. Branches that cast it to a non-null type, such
     * as String, Boolean or Float, throw when given null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(event: Any?) {
        when (kind) {
            // Closes the dialog
            0 -> (target as DialogFragment).dismissAllowingStateLoss()

            // Publishes the download link, falling back to the default one
            1 -> {
                // The fallback link is used when appVersion gives null or its extraLink is null.
                val m = target as BetDialogViewModel
                m.extraLinkSubject.f(
                    (m.appVersion.o()?.extraLink) ?: "https://apps.example/apk/download/android",
                )
            }

            // Runs the UI update that matches the loading state on the main thread
            2 -> {
                val activity = target as BaseActivity
                val state = event as LoadingState?
                try {
                    // A null state gives a null ordinal, so no branch matches and nothing happens;
                    // ordinal 0 and values above 7 are also ignored.
                    when (state?.ordinal) {
                        1 -> activity.runOnUiThread(ShowLoadingRunnable(activity, 0))
                        2 -> activity.runOnUiThread(ShowContentRunnable(activity, 1))
                        3 -> activity.runOnUiThread(ShowErrorRunnable(activity, 0))
                        4 -> activity.runOnUiThread(ShowEmptyRunnable(activity, 0))
                        5 -> activity.runOnUiThread(ShowRetryRunnable(activity, 0))
                        6 -> activity.runOnUiThread(ShowOfflineRunnable(activity, 0))
                        // MAINTENANCE: the maintenance screen takes over in a task of its own.
                        7 -> activity.startActivity(Intent(activity, MaintenanceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }
                } catch (e: Exception) {
                    // Any exception from the UI dispatch or startActivity is caught here and not
                    // rethrown, so the subscription keeps receiving states.
                    e.message
                }
            }

            // Shows the input text
            3 -> (target as ActivityBetThreeBinding).betThreeInputEditText.setText(event as String)

            // Shows or hides the view and its game mode icons
            4 -> (target as BetThreeViewHolder).run {
                val visible = event as Boolean
                // The row and the four game mode icons take the same flag, so they show or hide
                // together.
                itemView.visibility = ViewUtils2.toVisibility(visible)
                gameModeView.binding.run {
                    ViewUtils2.setVisible(ivGameModeStar, visible, true)
                    ViewUtils2.setVisible(ivMin, visible, true)
                    ViewUtils2.setVisible(ivBr, visible, true)
                    ViewUtils2.setVisible(ivMax, visible, true)
                }
            }

            5 -> (target as ConfirmViewModel).phoneNumberIsVisibleSubject.f(event as Boolean)

            // Writes the model's input into the indexed row and moves the cursor to its end
            6 -> {
                val b = target as BetTwoBinding
                val m = event as BetTwoModel
                // A null index returns before any view is touched. getChildAt gives null for an
                // index outside the layout's children, and the safe calls then turn the whole
                // write into a no-op.
                val et = b.betTwoItemLinearLayout.getChildAt(m.index ?: return)?.findViewById<EditText>(R.id.inputTextView)
                et?.setText(m.input)
                // The cursor goes to the end only for non-empty input; for an input of "12" it
                // lands at offset 2.
                if (m.input?.isNotEmpty() == true) et?.setSelection(m.input.length)
            }

            7 -> (target as BetTwoViewModel).getBetTwo(true)

            // Builds one article page per category, with an "all" page first
            8 -> {
                val activity = target as BlogActivity
                val response = event as AllBlogCover
                // If the response has no categories, no adapter or tabs are built.
                val categoryList = response.categories ?: return
                val articleList = response.articles
                activity.binding.run {
                    val pagerAdapter = PagerAdapter(activity.activityContext() as FragmentActivity)
                    // The extra category is inserted into the response's own list, so the pages
                    // and the tab mediator below both see it at position 0.
                    categoryList.add(0, Category("", activity.getString(R.string.all)))

                    for (category in categoryList) {
                        val fragment = ArticleFragment()
                        val bundle = Bundle()
                        bundle.putString("STRING", category?.key)
                        // Every page receives the full article list along with its own category
                        // key.
                        bundle.putParcelableArrayList("LIST", articleList)
                        fragment.arguments = bundle
                        pagerAdapter.fragments.add(fragment)
                    }

                    viewPager.run {
                        adapter = pagerAdapter
                        // The mediator is given the same list the pages were built from, so tab i
                        // and page i come from the same category.
                        TabLayoutMediator(
                            tabLayout, viewPager, TabConfigurationDispatcher(categoryList, 7),
                        ).attach()
                        offscreenPageLimit = 1
                    }
                }
            }

            9 -> (target as BonusCommissionViewModel).run { isRefreshing.f(true); fetchBonusCommissions() }

            10 -> (target as AffiliateViewModel).affiliateGroupSubject.f(event as AffiliateGroupModel)

            // Rounds the scale to two decimals and applies it to both size pairs
            11 -> (target as FontSizeViewModel).run {
                // The float is widened to double and rounded half up to two decimals; for example
                // 1.125f, which is exactly representable, becomes 1.13.
                val dp = BigDecimal((event as Float).toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                scaleSubject.f(dp)
                // With a primary pair of (14, 12) and a scale of 1.13 the scaled pair is (15.82,
                // 13.56). A missing pair or side counts as 1.0, so that side takes the scale
                // itself.
                scaledPrimarySizeSubject.f(
                    Pair(
                        (primarySizeSubject.o()?.first ?: 1.0f) * dp,
                        (primarySizeSubject.o()?.second ?: 1.0f) * dp,
                    ),
                )
                scaledSecondarySizeSubject.f(
                    Pair(
                        (secondarySizeSubject.o()?.first ?: 1.0f) * dp,
                        (secondarySizeSubject.o()?.second ?: 1.0f) * dp,
                    ),
                )
            }

            14 -> {
                val activity = target as CustomAppNameAndIconActivity
                (activity.adapter.o() as CustomAppNameAndIconAdapter?)?.setList(event as ArrayList<CustomAppNameAndIcon>)
            }

            15 -> (target as ActivitySplashScreenBinding).appNameTextView.text = event as String

            // Marks the gifts up to the checked-in day and publishes the check-in rewards
            16 -> (target as DailyCheckInViewModel).run {
                val actualData = event as DailyCheckInCover
                dailyCheckInCover = actualData
                titleMessageSubject.f(actualData.titleMessage ?: "")
                val userAttendanceGifts = actualData.userAttendanceGifts
                var newList: ArrayList<AttendanceGift?> = actualData.attendanceGift ?: ArrayList()
                val day = userAttendanceGifts?.day?.toInt()
                val status = userAttendanceGifts?.status
                // Gifts are rewritten only when both the day and a non-empty status are present.
                // For day 3 with status "rejected", gifts 1 and 2 get status "", gift 3 gets
                // "rejected" and gifts from 4 on stay unchanged. A status other than approved or
                // rejected clears earlier days and leaves day 3 as it is. Null entries stay null.
                if (day != null && !status.isNullOrEmpty()) {
                    newList = ArrayList(
                        newList.mapIndexed { index, item ->
                            val currentIndex = index + 1
                            when {
                                item == null -> null
                                currentIndex < day -> item.copy(status = "")
                                currentIndex == day && status == "rejected" -> item.copy(status = "rejected")
                                currentIndex == day && status == "approved" -> item.copy(status = "")
                                else -> item
                            }
                        },
                    )
                }
                attendanceGiftListSubject.f(newList)
                // The button is shown for any status other than approved or rejected, including
                // when userAttendanceGifts is null.
                isShowCheckInButtonSubject.f(
                    userAttendanceGifts?.status != "approved" && userAttendanceGifts?.status != "rejected",
                )

                if (userAttendanceGifts?.status == "approved") {
                    dailyCheckInReward1Subject.f(
                        DailyCheckInReward1(
                            1,
                            currencyProvider.getCurrency()?.currency + " " +
                                (userAttendanceGifts?.amount?.toString() ?: ""),
                        ),
                    )
                    dailyCheckInReward2Subject.f(
                        DailyCheckInReward2(
                            2,
                            newList.getOrNull(userAttendanceGifts?.day?.toInt() ?: 0)?.gift?.name
                                ?: "",
                        ),
                    )
                } else {
                    // A check-in that has not been approved sends fixed codes instead of amounts
                    // and names.
                    dailyCheckInReward1Subject.f(DailyCheckInReward1(2))
                    dailyCheckInReward2Subject.f(DailyCheckInReward2(-1))
                }
            }

            // Opens the live chat on the main screen
            17 -> (target as DepositActivity).let {
                val intent = Intent(it.activityContext(), MainActivity::class.java)
                intent.putExtra("OPEN_TYPE", "LIVECHAT")
                it.startActivity(intent)
                // Finishing the deposit screen after the launch keeps it out of the back stack
                // once the chat opens.
                it.finish()
            }

            18 -> (target as WalletViewModel).showAccountSetup.f(event as Unit)

            19 -> (target as HomeViewModel).refreshData()

            20 -> (target as HomeFragment).run {
                NavigationUtils.openActivity(
                    fragmentContext(), BetTwoActivity::class.java, null,
                )
            }

            21 -> (target as LoginFragment).run {
                val intent = Intent(fragmentContext(), ResetPasswordActivity::class.java)
                startActivity(intent)
            }

            // Marks the password flow as succeeded, whatever the event holds.
            22 -> (target as PasswordViewModel).loadState.f(LoadingState.SUCCESS)

            23 -> (target as ForgotViewModel).fetchData()

            // refreshSubject is set before fetchData starts, just as kind 9 sets isRefreshing
            // first.
            24 -> (target as MaintenanceViewModel).run { refreshSubject.f(true); fetchData() }

            // Opens the spinner picker for the model
            25 -> (target as OrderDetailActivity).run {
                val intent = Intent(activityContext(), SpinnerPickerActivity::class.java)
                // The SpinnerModel travels as the "OBJECT" extra, which SpinnerPickerActivity
                // reads on its side.
                intent.putExtra("OBJECT", event as SpinnerModel)
                startActivity(intent)
            }

            26 -> (target as PackageListViewModel).packageInfoSubject.f(event as GetPackageInfoCover)

            27 -> (target as PromotionActivity).run {
                val fragment = PromotionDetailsFragment()
                val bundle = Bundle()
                // The event string is handed to the details dialog under the "STRING" key.
                bundle.putString("STRING", event as String)
                fragment.arguments = bundle
                ViewUtils2.showDialogFragment(fragment, supportFragmentManager)
            }

            // Replaces this dialog with the confirmation dialog for the group
            28 -> (target as DialogFragment).run {
                val exportToHeroDialog = ConfirmDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("OBJECT", event as AffiliateGroupModel)
                exportToHeroDialog.arguments = bundle
                // parentFragmentManager is read while this dialog is still attached, which is why
                // the new dialog is shown before the dismissal.
                ViewUtils2.showDialogFragment(exportToHeroDialog, parentFragmentManager)
                // The state-loss variant lets the dismissal go through even after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }

            else -> (target as PasswordViewModel).run {
                // The event flag and the otp_is_required message go to Logger.setValidation
                // together with otpValidateSubject.
                Logger.setValidation(R.string.otp_is_required, event as Boolean, null, 2, otpValidateSubject)
            }
        }
    }

    /**
     * Returns the target and ignores the input.
     */
    fun b(input: Any?): Any? = target

    /**
     * Ignores the previous task's result and returns an already completed Task that holds the
     * target.
     */
    override fun then(result: Any?): Task<Any?> =
        Tasks.forResult(target)
}
