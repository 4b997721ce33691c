package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import com.airbnb.lottie.L
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.evneren.star4d.R
import com.evneren.star4d.base.DialogMessageModel
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetTwoActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import kotlin.Pair
import kotlin.Unit

// Shared callback object; the kind selects which action runs on the target.
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : v60<Any?>, mi0.a<Any?>, SuccessContinuation<Any?, Any?>, LottieNetworkCacheProvider {

    /**
     * The kind chosen at construction fixes both the target's type and the argument's type for
     * every call; a kind paired with the wrong target or value fails with a ClassCastException at
     * the cast.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val owner = target as ErrorHandlerOwner
                val value = obj as Int
                // The position is stored before fetchData runs, so the fetch sees the new value.
                owner.position.f(value)
                owner.fetchData()
            }

            1 -> {
                val model = target as CurrencyViewModel
                obj as Unit
                model.fetchData()
            }

            2 -> {
                val fragment = target as ErrorHandlerOwner2
                val model = obj as DialogMessageModel
                // A finishing activity gets no UI-thread work, which avoids touching views that
                // are being torn down.
                if (!fragment.requireActivity().isFinishing) {
                    fragment.requireActivity().runOnUiThread(nl(0, fragment, model))
                }
            }

            3 -> {
                val owner = target as BaseFragment
                val value = obj as Int
                if (!owner.requireActivity().isFinishing) {
                    owner.requireActivity().runOnUiThread(km(1, owner, value))
                }
            }

            4 -> {
                val binding = target as BetOneBinding
                obj as Unit
                binding.infoLayout.contentView.visibility = View.GONE
            }

            5 -> {
                val model = target as PlaceBetViewModel
                obj as Unit
                // The values come out of placeBetParam in order (code, rounds, pool images) and
                // fetchData runs last. A missing rounds or pools list becomes an empty list, and a
                // null code leaves betCode unchanged.
                val response = model.placeBetParam.o()
                val code = response?.code
                if (code != null) model.betCode.f(code)
                model.roundList.f(model.placeBetParam.o()?.rounds ?: ArrayList<RoundData>())
                val images = ArrayList<String?>()
                val pools = model.placeBetParam.o()?.pools ?: ArrayList<Pool>()
                // Pools with a null image URL still add a null entry, so image positions stay
                // aligned with the pool positions.
                for (p in pools) images.add(p?.imgUrl)
                model.poolImageList.f(images)
                model.fetchData()
            }

            6 -> {
                val model = target as ConfirmViewModel
                obj as Unit
                model.actionTrigger.f(Unit)
            }

            7 -> {
                val activity = target as BetTwoActivity
                obj as Unit
                val intent = Intent(activity.activityContext(), HowToBetTwoActivity::class.java)
                activity.startActivity(intent)
                // Passing zero for both animations turns off the transition animation.
                activity.overridePendingTransition(0, 0)
            }

            8 -> {
                val handler = target as FontSizeHandler
                val value = obj as Float
                handler.slider.value = value
            }

            9 -> {
                val handler = target as TextHandler
                val value = obj as CharSequence
                handler.inputText.f(value.toString())
            }

            11 -> {
                val activity = target as CurrencyActivity
                obj as Unit
                val intent = Intent(activity.activityContext(), MainActivity::class.java)
                // Clearing the task means that pressing Back from MainActivity never returns to
                // the currency screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }

            12 -> {
                val activity = target as DepositActivity
                val data = obj as ArrayList<*>
                val bind = activity.binding
                val adapter = activity.adapter.o()
                if (adapter != null) {
                    adapter.replaceData(data)
                    // Putting the selection back to -1 after replacing the data leaves no item
                    // selected.
                    adapter.setSelectedIndex(-1)
                }
                // An empty list hides both the list and its label, and the loading view is hidden
                // in every case.
                bind.listLayout.setVisible(data.isNotEmpty(), false)
                bind.listLabel.setVisible(data.isNotEmpty(), false)
                bind.loadingView.visibility = View.GONE
            }

            13 -> {
                val model = target as LoginViewModel
                obj as Unit
                model.loading.f(true)
                model.submit()
            }

            15 -> {
                val binding = target as HistoryBinding
                val x = obj as Int
                binding.viewPager.currentItem = x
            }

            16 -> {
                val model = target as HistoryViewModel
                val v = obj as String
                model.filterText.f(v)
            }

            17 -> {
                val owner = target as HomeFragment
                @Suppress("UNCHECKED_CAST")
                val items = obj as ArrayList<Parcelable>
                val dlg = ListDialogFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("LIST", items)
                dlg.arguments = bundle
                val fm = owner.childFragmentManager
                dlg.showDialog(fm)
            }

            18 -> {
                val model = target as HomeViewModel
                val pair = obj as Pair<*, *>
                val key = pair.first as String?
                val allowed = listOf(
                    "UPDATE_HOME", "CANCEL_BET", "BET_ONE_PLACE_BET", "BET_TWO_PLACE_BET", "BET_THREE_PLACE_BET"
                )
                // Only these event keys trigger a reload. A null key or any other key is ignored.
                if (allowed.contains(key)) model.reloadData()
            }

            20 -> {
                val model = target as HomeViewModel2
                obj as Unit
                val tabs = model.selectedTab
                val current = tabs.o()
                // Choosing the setting tab again while it is already selected neither sets it
                // again nor fetches again.
                if (current != MainTab.SETTING) {
                    tabs.f(MainTab.SETTING)
                    model.fetchData()
                }
            }

            21 -> {
                val fragment = target as ContentFragment
                obj as Unit
                fragment.binding.contentLayout.visibility = View.VISIBLE
            }

            22 -> {
                val editor = target as ReferralScreen
                val link = obj as String
                // An empty link shows a message instead of opening the share flow.
                if (link.length > 0) {
                    editor.shareLink("", link)
                } else {
                    editor.showMessage(editor.getString(R.string.referral_link_is_empty))
                }
            }

            23 -> {
                val ref = target as CommissionPlanViewModel
                obj as Unit
                val commPlanData = ref.affiliateGroup.o()
                val nullable = ref.referralLink
                val link = commPlanData?.link
                // A null group or null link leaves referralLink unchanged.
                if (link != null) nullable.f(link)
            }

            24 -> {
                val activity = target as OrderDetailActivity
                val value = obj as String
                val intent = Intent(activity.activityContext(), BetTwoActivity::class.java)
                intent.putExtra("STRING", value)
                activity.startActivity(intent)
                // The order-detail screen finishes after launching, so Back skips it.
                activity.finish()
            }

            25 -> {
                val owner = target as ErrorHandlerOwner4
                obj as Unit
                owner.fetchData()
            }

            26 -> {
                val model = target as ProfileViewModel
                val pair = obj as Pair<*, *>
                val key = pair.first as String?
                if (key == "UPDATE_PROFILE" || key == "ADD_BANK") {
                    model.fetchData()
                }
            }

            27 -> {
                val binding = target as SettingBinding
                val v = obj as Boolean
                binding.settingSwitch.isChecked = v
            }

            28 -> {
                val model = target as SettingViewModel
                obj as Unit
                model.confirmTrigger.f(Unit)
            }

            else -> {
                // Any kind that has no branch, including 10, 14 and 19, falls through to this
                // splash path.
                val splash = target as SplashScreenActivity
                obj as Unit
                val intent = Intent(splash.activityContext(), CurrencyActivity::class.java)
                splash.startActivity(intent)
                splash.finish()
            }
        }
    }

    override fun c(kd: kd2<Any?>) {
        val holder = target as x90
        // The debug line is written only when the tag is loggable at DEBUG level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        holder.b.set(kd.get() as v90)
    }

    override fun getCacheDir(): File = L.a(target as Context)

    override fun then(task: Any?): Task<Any?> {
        val holder = target as fy0
        task as Void?
        val t1 = holder.c.b()
        val t2 = holder.d.b()
        // Both tasks are started first and their results joined. whenAllComplete finishes even
        // when one task fails, so the continuation sees both outcomes.
        val when1 = Tasks.whenAllComplete(t1, t2)
        @Suppress("UNCHECKED_CAST")
        return when1.continueWithTask(holder.b, ey0(holder, t1, t2)) as Task<Any?>
    }
}
