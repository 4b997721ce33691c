/*
 * Builds the main screen from activity_main by looking up each required view by id, bundling them
 * into a MainViewBinder with a nested ToolbarBinder, and logging the first missing id instead of
 * binding anything. Once bound, onCreate feeds a Koin-resolved DailyCheckInViewModel with inputs:
 * lifecycle events, clicks on the section layouts and toolbar icons, dismissEvent and the view
 * model's own event bus. It then renders the view model's section, toolbar, username and
 * balance-refresh streams onto the binding, and routes its navigation events to showFragment,
 * startActivity and other handlers. onCreateEvent is fired last, after all of this wiring is in
 * place.
 */
package com.evneren.star4d.module.main.ui.activity

import unnamed.LiveDataFactory

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.functions.Consumer

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

import unnamed.BaseActivity
import unnamed.ActionDispatcher
import unnamed.ActionCallback
import unnamed.CallbackDispatcher
import unnamed.CallbackHandler
import unnamed.ConsumerDispatcher
import unnamed.DailyCheckInViewModel
import unnamed.DialogHandler
import unnamed.EventSubject
import unnamed.FragmentEvent
import unnamed.FragmentEventHandler
import unnamed.HomeObserver
import unnamed.IndexedObserver
import unnamed.JoinNowObserver
import unnamed.Logger
import unnamed.LoginObserver
import unnamed.MainTab
import unnamed.MainViewBinder
import unnamed.MultiActionCallback
import unnamed.ActionDispatcher5
import unnamed.ReferralObserver
import unnamed.ResultDispatcher2
import unnamed.ScreenActionHandler
import unnamed.ScreenEventConsumer
import unnamed.SettingObserver
import unnamed.SupportObserver
import unnamed.ToolbarBinder
import unnamed.ToolbarObserver
import unnamed.ViewUpdater
import unnamed.WalletObserver

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate only after every required view was found, so it stays uninitialized when a
     * view is missing.
     */
    lateinit var binding: MainViewBinder
    @OptIn(KoinInternalApi::class)
    val viewModel: DailyCheckInViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            DailyCheckInViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    companion object {
        const val STATE_NONE = 0
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * When shouldShow is false nothing happens. Otherwise the carried fragment replaces whatever
     * is in fragmentContainerLayout, with no tag.
     */
    fun showFragment(event: FragmentEvent) {
        if (event.shouldShow) {
            val fragment = event.fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragmentContainerLayout, fragment, null)
            // Unlike commit(), this does not throw if the activity has already saved its state,
            // but the change can then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Each value pushed here reaches viewModel.onDialogDismissed through the input wiring in
     * onCreate.
     */
    val dismissEvent: EventSubject<Unit> = EventSubject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root gets no parent layout params; it is later cast to
        // RelativeLayout, which throws if the layout's root is another type.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var id = R.id.fragmentContainerLayout
        // Every lookup first stores its id, then leaves this labeled block on null. Control then
        // falls through to the log below, which names that id. For example, if homeImageView is
        // absent, id holds R.id.homeImageView when the block exits. The success path returns from
        // onCreate instead, so the log is skipped.
        run binding@{
            // Only checked for presence; fragments are placed into this container by id in
            // showFragment, so it is not kept in the binder.
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContainerLayout) == null) return@binding
            id = R.id.homeBackgroundView
            val homeBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.homeBackgroundView) ?: return@binding
            id = R.id.homeImageView
            val homeImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.homeImageView) ?: return@binding
            id = R.id.homeLayout
            val homeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.homeLayout) ?: return@binding
            id = R.id.homeTextView
            val homeTextView = ViewBindings.findChildViewById<TextView>(view, R.id.homeTextView) ?: return@binding
            id = R.id.joinNowBackgroundView
            val joinNowBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.joinNowBackgroundView) ?: return@binding
            id = R.id.joinNowImageView
            val joinNowImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.joinNowImageView) ?: return@binding
            id = R.id.joinNowLayout
            val joinNowLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.joinNowLayout) ?: return@binding
            id = R.id.joinNowTextView
            val joinNowTextView = ViewBindings.findChildViewById<TextView>(view, R.id.joinNowTextView) ?: return@binding
            id = R.id.loginBackgroundView
            val loginBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.loginBackgroundView) ?: return@binding
            id = R.id.loginImageView
            val loginImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.loginImageView) ?: return@binding
            id = R.id.loginLayout
            val loginLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.loginLayout) ?: return@binding
            id = R.id.loginTextView
            val loginTextView = ViewBindings.findChildViewById<TextView>(view, R.id.loginTextView) ?: return@binding
            id = R.id.referralBackgroundView
            val referralBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.referralBackgroundView) ?: return@binding
            id = R.id.referralImageView
            val referralImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.referralImageView) ?: return@binding
            id = R.id.referralLayout
            val referralLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.referralLayout) ?: return@binding
            id = R.id.referralTextView
            val referralTextView = ViewBindings.findChildViewById<TextView>(view, R.id.referralTextView) ?: return@binding
            id = R.id.settingBackgroundView
            val settingBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.settingBackgroundView) ?: return@binding
            id = R.id.settingImageView
            val settingImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.settingImageView) ?: return@binding
            id = R.id.settingLayout
            val settingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.settingLayout) ?: return@binding
            id = R.id.settingTextView
            val settingTextView = ViewBindings.findChildViewById<TextView>(view, R.id.settingTextView) ?: return@binding
            id = R.id.supportAnimatedLayout
            val supportAnimatedLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.supportAnimatedLayout) ?: return@binding
            id = R.id.supportBackgroundView
            val supportBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.supportBackgroundView) ?: return@binding
            id = R.id.supportImageView
            // Presence check only; this view is not passed to MainViewBinder.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.supportImageView) == null) return@binding
            id = R.id.supportLayout
            val supportLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.supportLayout) ?: return@binding
            id = R.id.supportTextView
            val supportTextView = ViewBindings.findChildViewById<TextView>(view, R.id.supportTextView) ?: return@binding
            id = R.id.toolbarLayout
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout) ?: return@binding

            // Id of the toolbar view being looked up, reported when it is missing from the toolbar layout
            var toolbarId = R.id.balanceLinearLayout
            // Same pattern, one level down inside toolbarView: yields a ToolbarBinder, or null
            // with toolbarId naming the first missing child. The balance layout, barrier, both
            // guidelines and the logo are only checked for presence.
            val toolbar = run toolbar@{
                if (ViewBindings.findChildViewById<CustomGlassCircleLayout>(toolbarView, R.id.balanceLinearLayout) == null) return@toolbar null
                toolbarId = R.id.balanceTextView
                val balanceTextView = ViewBindings.findChildViewById<MaterialTextView>(toolbarView, R.id.balanceTextView) ?: return@toolbar null
                toolbarId = R.id.barrier
                if (ViewBindings.findChildViewById<Barrier>(toolbarView, R.id.barrier) == null) return@toolbar null
                toolbarId = R.id.guideline1
                if (ViewBindings.findChildViewById<Guideline>(toolbarView, R.id.guideline1) == null) return@toolbar null
                toolbarId = R.id.guideline2
                if (ViewBindings.findChildViewById<Guideline>(toolbarView, R.id.guideline2) == null) return@toolbar null
                toolbarId = R.id.logoImageView
                if (ViewBindings.findChildViewById<CustomGlassCircleLayout>(toolbarView, R.id.logoImageView) == null) return@toolbar null
                toolbarId = R.id.profileImageView
                val profileImageView = ViewBindings.findChildViewById<CustomGlassCircleLayout>(toolbarView, R.id.profileImageView) ?: return@toolbar null
                toolbarId = R.id.refreshImageView
                val refreshImageView = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.refreshImageView) ?: return@toolbar null
                toolbarId = R.id.userGroup
                val userGroup = ViewBindings.findChildViewById<Group>(toolbarView, R.id.userGroup) ?: return@toolbar null
                // The toolbar root is cast to ConstraintLayout, which throws if the included
                // layout has another root type.
                ToolbarBinder(toolbarView as ConstraintLayout, balanceTextView, profileImageView, refreshImageView, userGroup)
            }
            // A missing toolbar child returns straight out of onCreate, so this message, not the
            // outer one, is logged. It resolves the name through the toolbar view's resources.
            if (toolbar == null) {
                Logger.error("Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarId))
                return
            }

            id = R.id.walletBackgroundView
            val walletBackgroundView = ViewBindings.findChildViewById<View>(view, R.id.walletBackgroundView) ?: return@binding
            id = R.id.walletImageView
            val walletImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.walletImageView) ?: return@binding
            id = R.id.walletLayout
            val walletLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.walletLayout) ?: return@binding
            id = R.id.walletTextView
            val walletTextView = ViewBindings.findChildViewById<TextView>(view, R.id.walletTextView) ?: return@binding

            // The root view is cast to RelativeLayout here, and the section views are passed in a
            // fixed positional order that must match the constructor.
            val mainViewBinder = MainViewBinder(
                view as RelativeLayout, homeBackgroundView,
                homeImageView, homeLayout, homeTextView, joinNowBackgroundView, joinNowImageView,
                joinNowLayout, joinNowTextView, loginBackgroundView, loginImageView, loginLayout,
                loginTextView, referralBackgroundView, referralImageView, referralLayout, referralTextView,
                settingBackgroundView, settingImageView, settingLayout, settingTextView,
                supportAnimatedLayout, supportBackgroundView, supportLayout, supportTextView, toolbar,
                walletBackgroundView, walletImageView, walletLayout, walletTextView
            )

            // Pulse the support button by scaling it up and down without end
            val supportAnimatedView: View = supportAnimatedLayout
            // Scales from 1.0 to 1.2 on both axes around the view's centre (pivots at 0.5 of its
            // own size).
            val animation: Animation = ScaleAnimation(
                1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            // With REVERSE and INFINITE repeats, each 350 ms grow is followed by a 350 ms shrink,
            // giving a 700 ms pulse cycle that never stops on its own.
            animation.duration = 350L
            animation.repeatCount = Animation.INFINITE
            animation.repeatMode = Animation.REVERSE
            animation.interpolator = AccelerateDecelerateInterpolator()
            // Drops any animation already running on the view before the new one starts.
            supportAnimatedView.clearAnimation()
            supportAnimatedView.startAnimation(animation)

            // Assigned before the reads of binding below; reading the lateinit field earlier would
            // throw UninitializedPropertyAccessException.
            binding = mainViewBinder
            setupContentView(mainViewBinder)
            bindViewModel(viewModel)

            val inputBinding = binding
            val toolbarBinder = inputBinding.toolbar
            // The view model receives its host before any input stream is attached to it.
            viewModel.host.accept(viewModelHost())
            // Lifecycle inputs: create, resume and pause events each go to a handler built on the
            // view model.
            viewModel.observeInput(onCreateEvent, ActionDispatcher(viewModel, 18))
            viewModel.observeInput(onResumeEvent, IndexedObserver(viewModel, 24))
            viewModel.observeInput(onPauseEvent, ActionCallback(viewModel, 23))
            // Each clickable section layout and toolbar icon is wrapped by
            // LiveDataFactory.throttle with the same 500L argument before it reaches its handler.
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.homeLayout, 500L), ScreenActionHandler(viewModel, 19))
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.joinNowLayout, 500L), MultiActionCallback(viewModel, 20))
            // A login click goes straight to selectTab(MainTab.LOGIN) rather than through a
            // handler object.
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.loginLayout, 500L), Consumer { viewModel.selectTab(MainTab.LOGIN) })
            // The wallet click handler is built on the activity, not the view model, and uses the
            // same handler type and argument as pushToWalletEvent below.
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.walletLayout, 500L), FragmentEventHandler(this, 22))
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.referralLayout, 500L), ActionDispatcher5(viewModel, 18))
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.settingLayout, 500L), ActionDispatcher(viewModel, 120))
            viewModel.observeInput(LiveDataFactory.throttle(inputBinding.supportLayout, 500L), DialogHandler(viewModel, 20))
            viewModel.observeInput(LiveDataFactory.throttle(toolbarBinder.profileImageView, 500L), ScreenEventConsumer(viewModel, 21))
            viewModel.observeInput(dismissEvent, Consumer { viewModel.onDialogDismissed() })
            viewModel.observeInput(LiveDataFactory.throttle(toolbarBinder.refreshImageView, 500L), Consumer { viewModel.refreshBalance() })
            // The view model's own event bus is fed back to it as an input, alongside the UI
            // sources.
            viewModel.observeInput(viewModel.eventBus.events, FragmentEventHandler(viewModel, 23))

            val outputBinding = binding
            val login = viewModel.login
            val joinNow = viewModel.joinNow
            val home = viewModel.home
            val wallet = viewModel.wallet
            val support = viewModel.support
            val referral = viewModel.referral
            val setting = viewModel.setting
            val mainScreenVisibility = viewModel.mainScreenVisibility
            val rightToolbarEnabled = viewModel.rightToolbarEnabled
            val username = viewModel.username
            val isRefreshBalance = viewModel.isRefreshBalance
            // Outputs: each view model stream is observed onto outputBinding. The section
            // observers also receive the activity.
            observe(mainScreenVisibility, ResultDispatcher2(outputBinding, 19))
            observe(login, LoginObserver(4, outputBinding, this))
            observe(joinNow, JoinNowObserver(3, outputBinding, this))
            observe(home, HomeObserver(2, outputBinding, this))
            observe(wallet, WalletObserver(6, outputBinding, this))
            observe(support, SupportObserver(3, outputBinding, this))
            observe(referral, ReferralObserver(2, outputBinding, this))
            observe(setting, SettingObserver(outputBinding, this, 3))
            observe(rightToolbarEnabled, ToolbarObserver(outputBinding, 16))
            observe(username, ActionCallback(outputBinding, 16))
            observe(isRefreshBalance, IndexedObserver(outputBinding, 23))

            val fragmentDisplayEvent = viewModel.fragmentDisplayEvent
            val popBackStackEvent = viewModel.popBackStackEvent
            val pushToMainActivityEvent = viewModel.pushToMainActivityEvent
            val pushToWalletEvent = viewModel.pushToWalletEvent
            // Navigation outputs: a fragmentDisplayEvent goes to showFragment, where it is applied
            // only when shouldShow is true.
            observe(fragmentDisplayEvent, Consumer(::showFragment))
            observe(popBackStackEvent, DialogHandler(this, 17))
            // The event value is the target Activity class, since Intent(Context, Class) is used
            // to start it.
            observe(pushToMainActivityEvent, Consumer { startActivity(Intent(this, it)) })
            observe(pushToWalletEvent, FragmentEventHandler(this, 22))
            observe(viewModel.settingEvent, ScreenEventConsumer(this, 20))
            // Fired only after every input and output above is attached, so the handler registered
            // for onCreateEvent is already in place when this is emitted.
            onCreateEvent.accept(Unit)
            return
        }
        // Reached only when the labeled block was left early; id names the first missing view of
        // the main layout.
        Logger.error("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Always false for this screen. The toolbar views it uses are the ones found under
     * toolbarLayout in onCreate.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }

    /** The view model's popBackStackEvent: every pushed screen on the back stack is closed. */
    fun reload() {
        // A null name with the inclusive flag pops every entry, not just the top one. The pop is
        // queued rather than run immediately, and does nothing when the stack is empty.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
