/*
 * Routes each value pushed by an RxJava stream to one screen-specific action, chosen by the kind
 * number fixed at construction. Each branch casts target to the screen, view model or binding it
 * works on, and casts value to that branch's payload type. It then emits to that object's
 * subjects, starts activities, fills view pagers or fires requests. A mismatched target or payload
 * throws ClassCastException at the cast. The same object also serves as a ComponentFactory, and
 * its create ignores kind.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.base.SpinnerOutputModel
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.common.view.CustomSpinnerEditText
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.turnover.view.activity.TurnoverActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.body.CustomPlaceBetParam
import com.evneren.star4d.server.response.Announcements
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.HistoryData
import com.evneren.star4d.server.response.HistoryMasterDataCover
import com.evneren.star4d.server.response.ReBetCover
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualifier
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import unnamed.BetTwoViewModel
import com.evneren.star4d.server.response.BonusCommission

/**
 * The kind selects one branch of accept, so each instance serves exactly one action, and target
 * must be the type that branch casts to.
 */
class ActionDispatcher5<T>(val target: Any, val kind: Int) : Consumer<T>,
    ComponentFactory<Any?> {
    /**
     * Every listed branch ends with return, so at most one action runs per value; kinds matched by
     * no listed branch fall through to the else branch at the bottom.
     */
    override fun accept(value: T) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Pair of a result key and an Intent; any other key, or a null
                // Intent, is ignored.
                val bankAccount = target as ChangeHandler
                val pair = value as Pair<*, *>
                val key = pair.first as String?
                val intent = pair.second as Intent?
                if (key == "SPINNER_SELECTION" && intent != null) {
                    val extra: Any? =
                        if (Parcelable::class.java.isAssignableFrom(SpinnerOutputModel::class.java)) {
                            // API 33 and later use the class-typed getParcelableExtra overload;
                            // older releases use the untyped call with a safe cast, so a wrong
                            // type yields null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                intent.getParcelableExtra("OBJECT", SpinnerOutputModel::class.java)
                            } else {
                                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerOutputModel
                            }
                        } else {
                            null
                        }
                    val model = extra as? SpinnerOutputModel
                    if (model != null) {
                        val position = model.positionSelected
                        when (model.dropDownType) {
                            // For the BANK dropdown, the bank name is emitted only when the option
                            // list, the entry at that position and its name are all non-null, but
                            // the position itself is emitted in every case.
                            PoolCategory.BANK -> {
                                bankAccount.bankOptionList.current()
                                    ?.get(position)
                                    ?.name?.let { bankAccount.selectedBankName.emit(it) }
                                bankAccount.selectedBankPosition.emit(position)
                            }

                            else -> {}
                        }
                    }
                }
                return
            }

            // Kind 1 emits the entered text to inputText, exactly as kind 8 does.
            1 -> {
                val owner = target as SupportViewModel
                owner.inputText.emit(
                    (value as CharSequence).toString()
                )
                return
            }

            // Kind 2 takes a possibly null position; requireActivity throws if the fragment is not
            // attached, and no task is posted once the activity is finishing.
            2 -> {
                val fragment = target as BaseFragment
                val position = value as Int?
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(UiTaskRunnable(1, fragment, position))
                }
                return
            }

            3 -> {
                val viewModel = target as BetOneConfirmationViewModel
                val param = value as CustomPlaceBetParam
                viewModel.placeBetParam.emit(param)
                return
            }

            // Kind 4 shows loading, then places the webhook bet; the same random requestId is
            // passed both to ApiClient.create and to execute. loadPools is called straight after
            // execute returns.
            4 -> {
                val viewModel = target as BetThreeViewModel
                value as Unit
                viewModel.loadingState.emit(LoadingState.LOADING)
                val requestId = BaseViewModel.generateRandomId()
                val api = ApiClient.create(BetApi::class.java, requestId, 60L)
                viewModel.execute(
                    api.webhookPlaceBetEndPoint(),
                    ConfirmSuccessHandler(viewModel, 0),
                    ResponseCallback(viewModel, 1),
                    false,
                    requestId
                )
                viewModel.loadPools()
                return
            }

            5 -> {
                val binding = target as BetTwoBinding
                val visible = value as Boolean
                // Maps the boolean to a View visibility through ViewUtils2.toVisibility.
                binding.betTwoItemLinearLayout.visibility = ViewUtils2.toVisibility(visible)
                return
            }

            6 -> {
                val viewModel = target as BetTwoViewModel
                value as Unit
                viewModel.getBetTwo(false)
                return
            }

            7 -> {
                val handler = target as ChangeDisplayFontSizeBinding
                val size = value as Float
                handler.fontSlider.setValue(size)
                return
            }

            8 -> {
                val handler = target as SupportViewModel
                val text = value as CharSequence
                handler.inputText.emit(text.toString())
                return
            }

            // Kind 9 looks up the contact at the given index and picks the event from its key. For
            // example, key "telegram" goes to openTelegram and key "facebook" goes to
            // openSocialMedia. A null contact or a null value emits nothing.
            9 -> {
                val handler = target as ContactHandler
                val index = value as Int
                val contact = handler.contactList.current()?.get(index)
                when (contact?.key) {
                    "phone" -> {
                        contact?.value?.let { handler.callPhone.emit(it) }
                    }

                    "email" -> {
                        contact?.value?.let { handler.openEmail.emit(it) }
                    }

                    "whatsapp" -> {
                        contact?.value?.let { handler.openWhatsApp.emit(it) }
                    }

                    "wechat" -> {
                        contact?.value?.let { handler.openMessenger.emit(it) }
                    }

                    "telegram" -> {
                        contact?.value?.let { handler.openTelegram.emit(it) }
                    }

                    else -> {
                        contact?.value?.let { handler.openSocialMedia.emit(it) }
                    }
                }
                return
            }

            10 -> {
                val activity = target as CurrencyActivity
                value as Unit
                val intent = Intent(activity.getActivityContext(), CustomSplashScreenActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the existing back stack, so the custom
                // splash screen starts as the only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                return
            }

            // Kind 11 replaces the bank list and resets the selection to -1, so no item is
            // selected. The option list and its label are shown only when the list is non-empty,
            // and the loading layout is set to 8, which is View.GONE.
            11 -> {
                val activity = target as DepositActivity
                val list = value as ArrayList<String?>
                val binding = activity.binding
                activity.bankAdapterRelay.current()?.let {
                    it.updateList(list)
                    it.setSelectedPosition(-1)
                }
                ViewUtils2.setVisible(binding.depositOptionRecyclerView, list.isNotEmpty(), false)
                ViewUtils2.setVisible(binding.depositOptionLabel, list.isNotEmpty(), false)
                binding.loadingLayout.visibility = 8
                return
            }

            12 -> {
                val viewModel = target as DepositViewModel2
                value as Unit
                // The account number is copied only when a bank is selected and it has a non-null
                // account number.
                viewModel.selectedBank.current()
                    ?.bankAccNo?.let { viewModel.copyToClipboardEvent.onNext(it) }
                return
            }

            13 -> {
                val handler = target as EditProfileBinding
                val currency = value as Currency
                (handler.mobileEditText as CustomSpinnerEditText).setPrefixTextAndImage(
                    currency.mobileCode,
                    currency.flag
                )
                return
            }

            // Kind 14 builds one pager page per history cover. Each page's arguments carry the
            // cover id under "STRING", and that id may be null. The activity context must be a
            // FragmentActivity.
            14 -> {
                val activity = target as HistoryActivity
                val list = value as ArrayList<HistoryMasterDataCover?>
                val binding = activity.binding
                val viewPager = binding.viewPager
                val pagerAdapter = PagerAdapter(activity.getActivityContext() as FragmentActivity)
                for (cover in list) {
                    val id = cover?.id
                    val fragment = MemberListViewModel()
                    val bundle = Bundle()
                    bundle.putString("STRING", id)
                    fragment.arguments = bundle
                    pagerAdapter.fragments.add(fragment)
                }
                viewPager.adapter = pagerAdapter
                TabLayoutMediator(
                    binding.tabLayout, viewPager,
                    DialogHandler(list, 17)
                ).attach()
                // Keeps one page on each side of the current page alive.
                viewPager.offscreenPageLimit = 1
                return
            }

            // Kind 15 feeds the same announcement list both to the list adapter and to a pager of
            // one AnnouncementFragment per item.
            15 -> {
                val fragment = target as AnnouncementDialogFragment
                val list = value as ArrayList<Announcements?>
                fragment.announcementAdapter.current()?.updateList(list)
                val pageCallback = fragment.pageChangeCallback
                val binding = fragment.binding as AnnouncementBinding
                val viewPager = binding.viewPager
                val pagerAdapter = PagerAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle
                )
                for (announcements in list) {
                    val itemFragment = AnnouncementFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("OBJECT", announcements)
                    itemFragment.arguments = bundle
                    pagerAdapter.fragments.add(itemFragment)
                }
                viewPager.adapter = pagerAdapter
                pageCallback.emit(
                    AnnouncementPageCallback(fragment)
                )
                // The callback is first stored in pageChangeCallback and then read back; the !!
                // throws if current() gives null after the emit.
                viewPager.registerOnPageChangeCallback(pageCallback.current()!!)
                // With swiping disabled, pages change only through code.
                viewPager.isUserInputEnabled = false
                TabLayoutMediator(
                    binding.tabLayout, viewPager,
                    TabConfigStrategy(4)
                ).attach()
                return
            }

            16 -> {
                val fragment = target as HomeFragment
                value as Unit
                fragment.startActivity(Intent(fragment.requireContext(), TurnoverActivity::class.java))
                return
            }

            // Kind 17: a "partnership" product triggers a BetOneApi request under a loading state.
            // For any other product, a missing or empty access token posts NAVIGATE_LOGIN instead.
            // A product with a demo URL opens the demo; otherwise a web view opens with the
            // product name as title, "-" replaced by a space and the first letter uppercased, so
            // "live-casino" becomes "Live casino". A null product with a token emits nothing.
            17 -> {
                val viewModel = target as HomeViewModel
                val index = value as Int
                val product = (viewModel.eventProductList.current()?.get(index))
                if (product?.product == "partnership") {
                    viewModel.loadingState.emit(LoadingState.DISPLAY_LOADING)
                    val requestId = BaseViewModel.generateRandomId()
                    val api = ApiClient.create(BetOneApi::class.java, requestId, 60L)
                    viewModel.request(
                        api.betOneApi(),
                        HomeSuccessHandler(viewModel, 2),
                        ResponseHandler(viewModel, 4),
                        false,
                        requestId
                    )
                } else {
                    val cover = viewModel.userStore.getUserInfo()
                    if (cover?.accessToken.isNullOrEmpty()) {
                        viewModel.eventBus.post("NAVIGATE_LOGIN", null)
                    } else {
                        if (product != null) {
                            if (!product.demoUrl.isNullOrEmpty()) {
                                viewModel.openDemoProduct.emit(product)
                            } else {
                                viewModel.openWebView.emit(
                                    BaseWebViewModel(
                                        url = product.url,
                                        title = product.product?.replace('-', ' ')?.capitalize(Locale.ROOT)
                                    )
                                )
                            }
                        }
                    }
                }
                return
            }

            18 -> {
                val viewModel = target as DailyCheckInViewModel
                value as Unit
                val selectedTab = viewModel.selectedTab
                // Switches to REFERRAL and refreshes only when another tab is current, so repeated
                // events do not refresh again.
                if (selectedTab.current() != MainTab.REFERRAL) {
                    selectedTab.emit(MainTab.REFERRAL)
                    viewModel.refresh()
                }
                return
            }

            19 -> {
                val holder = target as OrderDetailActivity
                value as Unit
                // 0 is View.VISIBLE.
                holder.binding.loadingView.visibility = 0
                return
            }

            20 -> {
                val viewModel = target as TurnoverReferralViewModel
                value as Unit
                viewModel.refresh()
                return
            }

            21 -> {
                val activity = target as OrderDetailActivity
                val cover = value as ReBetCover
                // Passes the re-bet cover to the bet-one screen under "OBJECT", then finishes this
                // screen so the bet-one screen replaces it.
                val intent = Intent(activity.getActivityContext(), BetOneActivity::class.java)
                intent.putExtra("OBJECT", cover)
                activity.startActivity(intent)
                activity.finish()
                return
            }

            // Kind 22 first signals that the bet has loaded, then converts the BetCover into a
            // HistoryData. betAmount fills two amount positions and orderId fills two id
            // positions. roundProviderList must be an ArrayList or null, or the cast throws. The
            // positions that BetCover does not supply get fixed null, empty, zero or -1 values.
            22 -> {
                val viewModel = target as RebuyViewModel
                val cover = value as BetCover
                viewModel.betLoadedEvent.emit(Unit)
                val historyData = HistoryData(
                    cover.betAmount?.let { Num(it.toDouble()) },
                    cover.apiBetAmount?.let { Num(it.toDouble()) },
                    null,
                    null,
                    cover.id,
                    cover.orderId,
                    cover.status,
                    null,
                    cover.betDateTimestamp,
                    cover.createdTimestamp,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    cover.betAmount?.let { Num(it.toDouble()) },
                    cover.orderId,
                    cover.roundData,
                    cover.userId,
                    cover.roundProviderList as ArrayList<String>?,
                    cover.jackpotBetData,
                    cover.customRoundData,
                    null,
                    "",
                    "",
                    "",
                    Num(0.0),

                    "",
                    "",
                    "",
                    Num(0.0),
                    Num(0),
                    Num(0.0),
                    "",
                    Num(-1),
                    ""
                )
                // historyData must be emitted before updateOrderDetail, because that method reads
                // historyData.current() to derive the providers, the active flag and the jackpot
                // text.
                viewModel.historyData.emit(historyData)
                viewModel.updateOrderDetail()
                return
            }

            23 -> {
                val owner = target as ProfileViewModel
                value as Unit
                owner.refresh()
                return
            }

            25 -> {
                val binding = target as MainViewBinder
                val text = value as String
                binding.settingTextView.text = text
                return
            }

            26 -> {
                val viewModel = target as SettingViewModel
                value as Unit
                viewModel.aboutUsEvent.emit(
                    BaseWebViewModel(
                        titleRes = R.string.about_us,
                        url = viewModel.preferenceStore.getCmsData()?.aboutUsUrl
                    )
                )
                return
            }

            // Kind 27 emits permissionGranted directly below API 33. On API 33 and later it first
            // checks POST_NOTIFICATIONS, where 0 is PERMISSION_GRANTED. If the permission is
            // missing, it requests it with request code 1 and returns without emitting, so the
            // request's result is handled elsewhere.
            27 -> {
                val activity = target as SplashScreenActivity
                value as Unit
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissionState = ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.POST_NOTIFICATIONS"
                    )
                    if (permissionState != 0) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            1
                        )
                        return
                    }
                }
                activity.permissionGranted.emit(Unit)
                return
            }

            28 -> {
                val viewModel = target as HistoryViewModel
                value as Unit
                viewModel.refresh()
                return
            }

            else -> {
                // Every unlisted kind lands here and appends the BonusCommission list to the
                // fragment's adapter, if one is set.
                val fragment = target as ItemListFragment
                val list = value as ArrayList<BonusCommission>
                fragment.adapter.current()?.addData(list)
            }
        }
    }

    /**
     * Ignores kind; the target must be a Qualifier, or the cast throws.
     */
    override fun create(container: ComponentContainer): Any? {
        return RemoteConfigRegistrar.a(target as Qualifier<*>, container)
    }
}
