/*
 * Shows the details of one bet order taken from the launching intent and connects it to a
 * RebuyViewModel. onCreate reads the "OBJECT" extra into one of three subjects and inflates the
 * binding. It then binds every input stream (intent data, clicks, printer helper events,
 * permission grants, event bus) and every output stream (labels, lists, toasts) through handler
 * objects, and emits viewCreatedTrigger last. Menu selections and permission results are turned
 * into emissions on the activity's subjects, so user actions reach the view model only through
 * those bindings. One dispose bag is shared by the view model inputs and the printer helper, and
 * onDestroy runs the helper's release on an IO thread.
 */
package com.evneren.star4d.module.wallet.ui.activity

import unnamed.ValueSubject

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import com.evneren.star4d.R
import com.evneren.star4d.server.response.BetCover
import com.evneren.star4d.server.response.BetTwoData
import com.evneren.star4d.server.response.HistoryData

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.CallbackHandler
import unnamed.ActivityOrderDetailBinding
import unnamed.DialogHandler
import unnamed.BaseActivity
import unnamed.ActionDispatcher5
import unnamed.BetScriptHandler
import unnamed.CallbackDispatcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import unnamed.CancelClickHandler
import unnamed.ViewUpdater
import unnamed.CheckPermitHandler
import unnamed.CurrencyHandler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.ActionCallback
import unnamed.EventSubject
import unnamed.ResultDispatcher2
import unnamed.LoadingStateHandler
import unnamed.RebuyViewModel
import unnamed.PermissionHelper
import unnamed.ActionDispatcher2
import unnamed.PointReceiveHandler
import unnamed.PoolAdapter
import unnamed.ActionConsumer2
import unnamed.PrinterClickHandler
import unnamed.ReorderClickHandler
import unnamed.LiveDataFactory
import unnamed.SendOrderAgainClickHandler
import unnamed.SendOrderAgainHandler
import unnamed.ActionDispatcher
import unnamed.CallbackDispatcher2
import unnamed.ActionConsumer3
import unnamed.WinNumberHandler

/**
 * Keeps screen state in subjects so that the options menu, which Android builds apart from
 * onCreate, and the view model bindings both work on the same streams.
 */
class OrderDetailActivity : BaseActivity() {

    lateinit var binding: ActivityOrderDetailBinding

    val viewModel: RebuyViewModel by viewModel()

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun getToolbarTitle(): String = getString(R.string.receipt)

    /**
     * Each intent payload subject gets at most one value, taken from the intent in onCreate; a
     * subject whose type does not match the extra stays empty.
     */
    val historyDataSubject = LiveDataFactory.createSubject<HistoryData>()
    val betCoverSubject = LiveDataFactory.createSubject<BetCover>()
    /**
     * The adapter instance is created once with the activity and handed to the RecyclerView in
     * onCreate through current().
     */
    val poolAdapter = ValueSubject(PoolAdapter())
    /**
     * Both visibility flags start as true and are read only when the menu is built, so a change
     * after that point does not reach the menu items from this code.
     */
    val cancelVisible = ValueSubject(true)
    val shareVisible = ValueSubject(true)
    val cancelMenuItem = LiveDataFactory.createSubject<MenuItem>()
    val shareMenuItem = LiveDataFactory.createSubject<MenuItem>()

    val reorderClicks = EventSubject<Unit>()
    val cancelClicks = EventSubject<Unit>()
    val printClicks = EventSubject<Unit>()
    /**
     * Receives the cancel confirmation and is bound to CallbackHandler with 28 in onCreate.
     */
    val actionTrigger = EventSubject<Unit>()
    /** The cancel confirmation, under the name the confirm dialog's answer uses. */
    @JvmField
    val confirmEvent = actionTrigger
    val betTwoDataSubject = LiveDataFactory.createSubject<BetTwoData>()


    override fun getShouldShowHomeUp(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "OBJECT" extra may hold any one of these types; only a matching one is kept
        intent?.let { intent ->
            val historyData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", HistoryData::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? HistoryData
            }
            // These intent values are emitted before bindInput subscribes the view model to the
            // subjects further down.
            historyData?.let { historyDataSubject.onNext(it) }

            val betCover = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", BetCover::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? BetCover
            }
            betCover?.let { betCoverSubject.onNext(it) }

            val betTwoData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", BetTwoData::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? BetTwoData
            }
            betTwoData?.let { betTwoDataSubject.onNext(it) }
        }

        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        binding.apply {

            // The adapter is attached before bindContentView so the list has an adapter as soon as
            // the layout is shown.
            poolRecyclerView.adapter = poolAdapter.current()

            bindContentView(this)

        }

        bindViewModel(viewModel)

        // The same bag goes to the view model's inputs and to the printer helper, so both sets of
        // subscriptions share one lifetime with this activity.
        val bag = disposeBag()
        viewModel.apply {
            inputDisposeBag.onNext(bag)
            printerHelper.disposeBag = bag

            bindInput(historyDataSubject, ResultDispatcher2(this, 22))

            bindInput(viewCreatedTrigger, ActionConsumer3(this, 20))

            bindInput(printerHelper.outCheckPermit, CheckPermitHandler(this, 22))

            bindInput(printerHelper.outSendOrderAgain, SendOrderAgainHandler(this, 20))

            bindInput(betCoverSubject, ActionDispatcher5(this, 22))

            bindInput(betTwoDataSubject, CallbackDispatcher(this, 26))

            // The toolbar share action emits printClicks, and this goes to the same
            // ActionConsumer2 with 25 that the share text view uses below, so both paths reach one
            // handler setup.
            bindInput(printClicks, ActionConsumer2(this, 25))

            bindInput(reorderClicks, ReorderClickHandler(this, 21))

            bindInput(cancelClicks, CancelClickHandler(this))

            // Taps on these views are passed through throttledClicks with 500L, so rapid repeat
            // taps are not each turned into an action.
            bindInput(
                LiveDataFactory.throttledClicks(binding.sendOrderAgainTextView, 500L),
                SendOrderAgainClickHandler(this, 26)
            )

            bindInput(
                LiveDataFactory.throttledClicks(binding.printerImageView, 500L),
                PrinterClickHandler(this, 24)
            )

            bindInput(actionTrigger, CallbackHandler(this, 28))

            bindInput(
                LiveDataFactory.throttledClicks(binding.shareTextView, 500L),
                ActionConsumer2(this, 25)
            )

            // Fed only from onRequestPermissionsResult when request code 1 is granted.
            bindInput(permissionGrantedTrigger, ActionDispatcher2(this, 23))

            bindInput(eventBus.events, ActionCallback(this, 20))

        }

        // Outputs are bound after all inputs, with handlers that receive either the binding or
        // this activity, so they can write to views or show dialogs.
        viewModel.apply {
            bindOutput(isLoading, LoadingStateHandler(4, binding, this@OrderDetailActivity))

            bindOutput(currency, CurrencyHandler(3, binding, this@OrderDetailActivity))

            bindOutput(totalAmount, PrinterClickHandler(this@OrderDetailActivity, 23))

            bindOutput(poolList, CallbackHandler(this@OrderDetailActivity, 27))

            bindOutput(isSuccessNumberSubject, ActionConsumer2(binding, 24))

            bindOutput(isSuccessCoverNumberSubject, ActionDispatcher2(binding, 22))

            bindOutput(winNumber, WinNumberHandler())
        }

        viewModel.apply {
            bindOutput(idData, ActionConsumer3(this@OrderDetailActivity, 19))

            bindOutput(betScriptData, BetScriptHandler())

            bindOutput(date, SendOrderAgainHandler(this@OrderDetailActivity, 19))

            bindOutput(startTime, ActionDispatcher5(this@OrderDetailActivity, 21))

            bindOutput(status, ActionDispatcher(this@OrderDetailActivity, 24))

            bindOutput(amountReceive, DialogHandler(this@OrderDetailActivity, 23))

            bindOutput(pointReceive, PointReceiveHandler(this@OrderDetailActivity, 18))

            // cancelClicks is subscribed twice, as a view model input and here as an output to
            // ViewUpdater, so each cancel tap from the menu reaches both.
            bindOutput(cancelClicks, ViewUpdater(this@OrderDetailActivity, 25))

            bindOutput(toastMessage, CallbackDispatcher2(this@OrderDetailActivity, 25))
        }

        // Emitted last, after every binding exists, so the input bound to ActionConsumer3 with 20
        // receives this one-time signal.
        viewCreatedTrigger.onNext(Unit)

    }

    /**
     * Saves the inflated items in subjects and sets visibility from the flags; comparing with ==
     * true treats a null flag as hidden. Returning true makes the menu appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_order_detail, menu)

        cancelMenuItem.onNext(menu.findItem(R.id.actionCancel))
        cancelMenuItem.current()?.isVisible = cancelVisible.current() == true

        shareMenuItem.onNext(menu.findItem(R.id.actionShare))
        shareMenuItem.current()?.isVisible = shareVisible.current() == true

        return true
    }

    /**
     * release runs on the IO scheduler, so onDestroy does not block the main thread. The observer
     * ignores errors and completion, and it is added to the helper's bag so that bag can dispose
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val helper = viewModel.printerHelper
        val job = Completable.fromAction(helper::release)
        val scheduler = Schedulers.io()
        val scheduledJob = job.subscribeOn(scheduler).observeOn(scheduler)
        val observer = CallbackCompletableObserver(Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        scheduledJob.subscribe(observer)
        helper.disposeBag.getDisposables().add(observer)
    }

    /**
     * Each known item only emits a Unit on its subject; unknown ids and home-up fall through to
     * the superclass, whose result is returned in every case.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionCancel -> {
                cancelClicks.onNext(Unit)
            }

            R.id.actionReorder -> {
                reorderClicks.onNext(Unit)
            }

            R.id.actionShare -> {
                printClicks.onNext(Unit)
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Only request code 1 is handled. An empty result array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 1: Bluetooth connect permission
        if (requestCode == 1) {

            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Granted means the first result only; other entries in grantResults are not
                    // checked.
                    permissionGrantedTrigger.onNext(Unit)

                } else {
                    if (PackageManager.PERMISSION_DENIED == grantResults.first()) {
                        if (PermissionHelper.shouldShowRationale(this, "android.permission.BLUETOOTH_CONNECT")) {
                            // The rationale dialog is shown only on API 31 (S) and later. On older
                            // versions a denial that has a rationale ends with no dialog.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                showPermissionRationaleDialog(
                                    getString(
                                        R.string.needs_access_to_your_value, getString(R.string.nearby_device)
                                    ), getString(
                                        R.string.the_permission_was_disabled_and_some_feature_might_not_be_able_to_use
                                    ), arrayOf("android.permission.BLUETOOTH_CONNECT")
                                )
                            }
                        } else {
                            // When the system gives no rationale, as after a permanent denial, the
                            // user is sent toward settings instead of being asked again.
                            showPermissionSettingsDialog(
                                getString(
                                    R.string.needs_access_to_your_value, getString(R.string.nearby_device)
                                )
                            )

                        }
                    }


                }
            }

        }
    }

}
