/*
 * Builds the bet-entry screen by inflating one layout, looking up every required child view and
 * assembling them into a BetOneBinding with nested keyboard, number-list and toolbar bindings.
 * onCreate then wires input: toolbar, keypad and card clicks, adapter selection events, lifecycle
 * events and the activity's own subjects are each handed to viewmodel.bindInput together with an
 * action object. It then wires output by observing the view model's state and event streams with
 * observers that hold the binding, the activity or both. The adapters sit in relays created with
 * the activity, so onCreate, the observers and the save and restore hooks all reach the same
 * instances. Order matters: binding is assigned before setupBinding, inputs are bound before
 * outputs are observed, and viewCreatedEvent is emitted only at the very end.
 */
package com.evneren.star4d.module.bet.ui.activity

import androidx.viewbinding.ViewBindings

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCardLayout
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.evneren.star4d.server.response.ReBetCover
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BetOneBinding
import unnamed.ActionCallback
import unnamed.ActionConsumer2
import unnamed.BackClickAction
import unnamed.BalanceObserver
import unnamed.BaseActivity
import unnamed.BetNumberAdapter
import unnamed.BetNumberListener
import unnamed.BetOneViewModel
import unnamed.BigSmallObserver
import unnamed.BoxStateObserver
import unnamed.CardAmountObserver
import unnamed.CardStateObserver
import unnamed.ClearClickAction
import unnamed.CloseClickAction
import unnamed.CollapseClickAction
import unnamed.CallbackDispatcher
import unnamed.CallbackHandler
import unnamed.CoverSelectAction
import unnamed.DateClickAction
import unnamed.DeleteClickAction
import unnamed.DialogHandler
import unnamed.DialogObserver
import unnamed.ErrorObserver
import unnamed.EventSubject
import unnamed.IBoxStateObserver
import unnamed.KeyboardObserver
import unnamed.KeypadEightAction
import unnamed.KeypadFourCallback
import unnamed.KeypadNineAction
import unnamed.KeypadOneAction
import unnamed.KeypadThreeAction
import unnamed.KeypadTwoAction
import unnamed.KeypadZeroAction
import unnamed.LabelObserver
import unnamed.LabelTextObserver
import unnamed.LayoutBetOneKeyboardBinding
import unnamed.NumberListLayoutBinding
import unnamed.LayoutToolbarBinding
import unnamed.LiveDataFactory
import unnamed.ValueSubject
import unnamed.NumberSetEnabledObserver
import unnamed.NumberSetObserver
import unnamed.NumberTypeAdapter
import unnamed.NumberTypeObserver
import unnamed.NumberTypeSelectAction
import unnamed.OptionAmountObserver
import unnamed.OptionClickAction
import unnamed.OptionStateObserver
import unnamed.PauseAction
import unnamed.PoolAdapter
import unnamed.PoolImageAdapter
import unnamed.PoolListObserver
import unnamed.ProviderClickAction
import unnamed.ProviderListObserver
import unnamed.ROptionObserver
import unnamed.ResetObserver
import unnamed.ResetViewObserver
import unnamed.ResultObserver
import unnamed.ResultDispatcher2
import unnamed.ResumeAction
import unnamed.SaveClickAction
import unnamed.ScreenActionHandler
import unnamed.ScreenEventConsumer
import unnamed.ScrollObserver
import unnamed.SelectionObserver
import unnamed.SelectionState
import unnamed.StateObserver
import unnamed.SuccessObserver
import unnamed.ToastObserver
import unnamed.TotalObserver
import unnamed.ViewCreatedAction

/**
 * The screen's state lives in the view model; the activity holds only views, adapters and event
 * sources. It also pushes back presses, destruction and a few public subjects into that flow.
 */
class BetOneActivity : BaseActivity() {

    /**
     * Assigned in onCreate right before setupBinding. Reading it earlier throws
     * UninitializedPropertyAccessException, and that covers onBackPressed and resetNumberSlots as
     * well.
     */
    lateinit var binding: BetOneBinding
    /**
     * Koin's lazy view model delegate. It resolves on the first read, which is the setupViewModel
     * call in onCreate. The activity's ViewModelStore keeps it across configuration changes, while
     * the binding, relays and adapters are built again with each new activity.
     */
    val viewmodel: BetOneViewModel by viewModel()

    /**
     * Receives the ReBetCover read from the launch intent during onCreate. That emit happens
     * before the relay is bound to CoverSelectAction, so whether the value arrives depends on the
     * relay handing its latest value to a later subscriber.
     */
    val coverRelay = LiveDataFactory.createRelay<ReBetCover>()
    /**
     * Holds a PoolAdapter from construction. onCreate attaches it to poolRecyclerView and binds
     * its selectEvent with a non-null assertion, so the relay must never be emptied.
     */
    val numberSetRelay = ValueSubject(PoolAdapter())
    /**
     * Holds the PoolImageAdapter that onCreate attaches to the horizontal providerTabRecyclerView.
     */
    val providerRelay = ValueSubject(PoolImageAdapter())
    /**
     * Holds the NumberTypeAdapter for numberTypeRecyclerView. Its typeSelectEvent is bound to
     * NumberTypeSelectAction with a non-null assertion on current().
     */
    val numberTypeRelay = ValueSubject(NumberTypeAdapter())
    /**
     * Empty until onCreate emits a BetNumberAdapter into it. The save and restore hooks read it
     * with a safe call, so before that point they do nothing.
     */
    val poolRelay = LiveDataFactory.createRelay<BetNumberAdapter>()

    /**
     * Bound in onCreate to KeypadNineAction, DateClickAction and ProviderClickAction, each with
     * argument 0. Nothing in this class emits into these three; code holding the activity can,
     * since the fields are public.
     */
    val numberSelectSubject = EventSubject<Int>()
    val amountSubject = EventSubject<Int>()
    val selectSubject = EventSubject<Int>()
    /**
     * keypadSubject feeds KeypadOneAction, rollSubject feeds KeypadTwoAction and saveSubject feeds
     * KeypadEightAction, each created with argument 0. This class emits into none of them.
     */
    val keypadSubject = EventSubject<Unit>()
    val saveSubject = EventSubject<Unit>()
    val rollSubject = EventSubject<Int>()
    /**
     * Emitted by onBackPressed only while the keyboard is not GONE, and bound to OptionClickAction
     * with argument 0.
     */
    val backPressedSubject = EventSubject<Unit>()
    /**
     * Emitted in onDestroy after the superclass has run. No subscription to it is made in this
     * class.
     */
    val destroySubject = EventSubject<Unit>()

    companion object {
        // @JvmStatic exposes this as a static method on BetOneActivity for Java callers. Disabling
        // adds a touch blocker and stores it in the view's tag. Enabling takes the blocker back
        // out of the tag and removes it.
        @JvmStatic
        fun setRecyclerViewEnabled(view: RecyclerView, isEnabled: Boolean) {
            // Set before the blocker exists, so the blocker's check reads the new value from the
            // very first event.
            view.isEnabled = isEnabled
            if (!isEnabled) {
                // Swallows touches while the list is disabled; kept in the tag so it can be removed later.
                val blocker = object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                        // Returning true claims the gesture for this listener, and the inherited
                        // empty onTouchEvent then swallows it, so item views get no touches. If
                        // the list is re-enabled while the listener is still attached, it returns
                        // false and lets touches through.
                        return !rv.isEnabled
                    }
                }
                view.addOnItemTouchListener(blocker)
                // Overwrites any tag already on the view. The enable path reads it back with a
                // safe cast, so a tag that is not a touch listener is simply ignored.
                view.tag = blocker
                return
            }
            // A null tag or one of another type leaves the list enabled with nothing removed.
            val blocker = view.tag as? RecyclerView.OnItemTouchListener
            if (blocker != null) {
                // RecyclerView forwards this to its item touch listeners and then asks its parents
                // not to intercept the gesture in progress. The framework clears that flag again
                // at the next ACTION_DOWN.
                view.requestDisallowInterceptTouchEvent(true)
                // Removing it also drops it as the listener intercepting the current gesture.
                view.removeOnItemTouchListener(blocker)
            }
        }

        /** The default of the screen's flag. */
        const val defaultFlag = 0
    }

    val nameScreen: String
        get() = ""

    fun isDefaultBehaviorEnabled() = false

    /**
     * Styles one pill from a SelectionState by ordinal, with drawables and colours read through
     * resourceProvider.context. A null state, or an ordinal outside 0 to 2, matches no branch and
     * leaves the previous styling in place.
     */
    fun applyPillState(state: SelectionState?, view: View, textView: MaterialTextView) {
        // Branches follow the declaration order of SelectionState.
        when (state?.ordinal) {
            // Ordinals 1 and 2 share the dark pill and differ only in text colour: 1 uses the
            // secondary colour and 2 the disabled one.
            1 -> {
                view.background = resourceProvider.context.getDrawable(R.drawable.bg_revamp_pill_dark)
                textView.setTextColor(resourceProvider.context.getColor(R.color.ds_text_secondary))
            }
            2 -> {
                view.background = resourceProvider.context.getDrawable(R.drawable.bg_revamp_pill_dark)
                textView.setTextColor(resourceProvider.context.getColor(R.color.ds_text_disabled))
            }
            // Only ordinal 0 gets the primary pill with on-gold text. For example, a state
            // declared first shows as the highlighted pill.
            0 -> {
                view.background = resourceProvider.context.getDrawable(R.drawable.bg_revamp_primary_pill)
                textView.setTextColor(resourceProvider.context.getColor(R.color.color_revamp_text_on_gold))
            }
        }
    }

    /**
     * Resets the first count children of numberSetParentLayout to an idle look. A null count
     * becomes 0, and 1..0 is an empty range, so null, zero or a negative count leaves every slot
     * untouched.
     */
    fun resetNumberSlots(count: Int?) {
        // Every child from index 0 to count-1 must exist and contain numberLayout, numberTextView
        // and lineView. getChildAt returns null past the end, and requireViewById throws when an
        // id is missing.
        val layout = binding.numberSetParentLayout
        val total = count ?: 0
        // The loop runs from 1, so child i-1 is addressed. For example, count 4 resets children 0,
        // 1, 2 and 3.
        for (i in 1..total) {
            val numberLayout = layout.getChildAt(i - 1)
                    .requireViewById<CustomGlassCircleLayout>(R.id.numberLayout)
            val numberTextView: TextView = layout.getChildAt(i - 1)
                    .requireViewById<MaterialTextView>(R.id.numberTextView)
            val lineView = layout.getChildAt(i - 1).requireViewById<View>(R.id.lineView)
            // Each slot gets its ring turned off, the text "0" in the tertiary colour, and a
            // visible line.
            numberLayout.setRingActive(false)
            numberTextView.text = "0"
            numberTextView.setTextColor(resourceProvider.context.getColor(R.color.color_revamp_text_tertiary))
            lineView.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Only GONE counts as hidden. An INVISIBLE keyboard still routes the back press to the
        // view model and keeps the activity open.
        if (binding.betOneKeyboardLayout.keyboardLinearLayout.visibility == View.GONE &&
                binding.betOneKeyboardLayout.keyboardLinearLayout.visibility == View.GONE) {
            // With the keyboard gone, back goes up the superclass chain. The return stops the
            // subject from also firing.
            super.onBackPressed()
            return
        }
        // While the keyboard is showing, back is handled by the view model.
        backPressedSubject.emit(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass runs first, so anything it prepares, including the lifecycle streams
        // bound below, exists before use.
        super.onCreate(savedInstanceState)

        // A null intent skips cover loading entirely, and the cover relay then gets no value.
        intent?.let { intent ->
            val coverClass: KClass<*> = ReBetCover::class
            val extra: Any? = when {
                coverClass == String::class -> intent.getStringExtra("OBJECT")
                coverClass == Int::class -> intent.getIntExtra("OBJECT", 0)
                coverClass == Double::class -> intent.getDoubleExtra("OBJECT", 0.0)
                coverClass == Boolean::class -> intent.getBooleanExtra("OBJECT", false)
                Parcelable::class.java.isAssignableFrom(ReBetCover::class.java) -> {
                    // On API 33 and above, the typed getParcelableExtra returns null for a value
                    // of another class. Below that, the untyped call plus the safe cast gives the
                    // same result. In both cases the "OBJECT" key is read.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("OBJECT", ReBetCover::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("OBJECT") as? ReBetCover
                    }
                }
                else -> null
            }
            (extra as? ReBetCover)?.let { coverRelay.emit(it) }
        }

        // Inflated without a parent, so the root's own layout params are not resolved here. The
        // root must be a LinearLayout, or the cast when the binding is built throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_bet_one, null, false)
        // findChildViewById searches the root's descendants for the id. Each required view that is
        // missing stops onCreate with a NullPointerException naming the resource, so a layout
        // change has to keep every id below.
        val a1AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a1AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a1AmountTextView))
        val a1LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a1LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a1LabelTextView))
        val a1LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a1LinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a1LinearLayout))
        val a2AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a2AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a2AmountTextView))
        val a2LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a2LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a2LabelTextView))
        val a2LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a2LinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a2LinearLayout))
        val a3AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a3AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a3AmountTextView))
        val a3LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a3LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a3LabelTextView))
        val a3LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a3LinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a3LinearLayout))
        val a4AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a4AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a4AmountTextView))
        val a4LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a4LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a4LabelTextView))
        val a4LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a4LinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a4LinearLayout))
        val a5AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a5AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a5AmountTextView))
        val a5LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a5LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a5LabelTextView))
        val a5LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a5LinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a5LinearLayout))
        val a6AbcLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a6AbcLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a6AbcLinearLayout))
        val a6AmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a6AmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a6AmountTextView))
        val a6CardView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.a6CardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a6CardView))
        val a6LabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.a6LabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a6LabelTextView))
        // These results are thrown away. aDivider1 to aDivider4 only have to exist and never reach
        // BetOneBinding.
        ViewBindings.findChildViewById<View>(view, R.id.aDivider1)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.aDivider1))
        ViewBindings.findChildViewById<View>(view, R.id.aDivider2)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.aDivider2))
        ViewBindings.findChildViewById<View>(view, R.id.aDivider3)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.aDivider3))
        ViewBindings.findChildViewById<View>(view, R.id.aDivider4)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.aDivider4))
        val abcAmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.abcAmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.abcAmountTextView))
        // abcCardView is checked for presence only, and no reference to it is kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.abcCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.abcCardView))
        val abcLabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.abcLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.abcLabelTextView))
        val betButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.betButton)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.betButton))
        val betDateLayout = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.betDateLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.betDateLayout))
        val betOneKeyboardLayout = ViewBindings.findChildViewById<View>(view, R.id.betOneKeyboardLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.betOneKeyboardLayout))

        // The included keyboard root must be a LinearLayout. The lookups below search only inside
        // it, so keypad ids placed elsewhere in the screen fail.
        val keyboardRoot = betOneKeyboardLayout as LinearLayout
        val keypad0 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad0)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad0))
        val keypad1 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad1)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad1))
        val keypad2 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad2)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad2))
        val keypad3 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad3)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad3))
        val keypad4 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad4)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad4))
        val keypad5 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad5)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad5))
        val keypad6 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad6)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad6))
        val keypad7 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad7)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad7))
        val keypad8 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad8)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad8))
        val keypad9 = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypad9)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypad9))
        val keypadAdd = ViewBindings.findChildViewById<ImageView>(betOneKeyboardLayout, R.id.keypadAdd)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadAdd))
        val keypadAddLinearLayout = ViewBindings.findChildViewById<LinearLayout>(betOneKeyboardLayout, R.id.keypadAddLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadAddLinearLayout))
        val keypadBack = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypadBack)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadBack))
        val keypadClear = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypadClear)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadClear))
        val keypadCollapseKeyboardImageView = ViewBindings.findChildViewById<ImageView>(betOneKeyboardLayout, R.id.keypadCollapseKeyboardImageView)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadCollapseKeyboardImageView))
        val keypadDelete = ViewBindings.findChildViewById<ImageView>(betOneKeyboardLayout, R.id.keypadDelete)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadDelete))
        val keypadNext = ViewBindings.findChildViewById<ImageView>(betOneKeyboardLayout, R.id.keypadNext)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadNext))
        val keypadPlus = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypadPlus)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadPlus))
        // keypadRoll only has to exist. Clicks come from keypadRollLayout instead.
        ViewBindings.findChildViewById<LottieAnimationView>(betOneKeyboardLayout, R.id.keypadRoll)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadRoll))
        val keypadRollLayout = ViewBindings.findChildViewById<LinearLayout>(betOneKeyboardLayout, R.id.keypadRollLayout)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadRollLayout))
        val keypadSave = ViewBindings.findChildViewById<MaterialTextView>(betOneKeyboardLayout, R.id.keypadSave)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadSave))
        val keypadSaveLinearLayout = ViewBindings.findChildViewById<LinearLayout>(betOneKeyboardLayout, R.id.keypadSaveLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + betOneKeyboardLayout.resources.getResourceName(R.id.keypadSaveLinearLayout))
        // Arguments are positional, and keyboardRoot is passed twice, so keyboardLinearLayout is
        // the included root itself. onBackPressed and the layout-transition setup read that same
        // view.
        val keyboardBinding = LayoutBetOneKeyboardBinding(keyboardRoot, keyboardRoot, keypad0,
                keypad1, keypad2, keypad3, keypad4, keypad5,
                keypad6, keypad7, keypad8, keypad9, keypadAdd,
                keypadAddLinearLayout, keypadBack, keypadClear, keypadCollapseKeyboardImageView, keypadDelete,
                keypadNext, keypadPlus, keypadRollLayout, keypadSave,
                keypadSaveLinearLayout)

        val bigAmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.bigAmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bigAmountTextView))
        val bigLabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.bigLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bigLabelTextView))
        val bigLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bigLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bigLinearLayout))
        // bigSmallLinearDivider is checked for presence only.
        ViewBindings.findChildViewById<View>(view, R.id.bigSmallLinearDivider)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bigSmallLinearDivider))
        val bigSmallLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bigSmallLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bigSmallLinearLayout))
        val boxCardView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.boxCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.boxCardView))
        val boxDividerView = ViewBindings.findChildViewById<View>(view, R.id.boxDividerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.boxDividerView))
        val boxTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.boxTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.boxTextView))
        val clearButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.clearButton)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clearButton))
        val iBoxCardView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iBoxCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iBoxCardView))
        val iBoxTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.iBoxTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iBoxTextView))
        val iboxDividerView = ViewBindings.findChildViewById<View>(view, R.id.iboxDividerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iboxDividerView))
        val nestedScrollVIew = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollVIew)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nestedScrollVIew))
        val numberListLayout = ViewBindings.findChildViewById<View>(view, R.id.numberListLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.numberListLayout))
        // The number list is bound as a nested binding. Its recyclerView later receives the
        // BetNumberAdapter from poolRelay.
        val numberListBinding = NumberListLayoutBinding.bind(numberListLayout)
        val numberSetCardView = ViewBindings.findChildViewById<CustomGlassCardLayout>(view, R.id.numberSetCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.numberSetCardView))
        val numberSetParentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.numberSetParentLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.numberSetParentLayout))
        val numberTypeRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.numberTypeRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.numberTypeRecyclerView))
        val poolRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.poolRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.poolRecyclerView))
        val providerTabRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.providerTabRecyclerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.providerTabRecyclerView))
        val providerView = ViewBindings.findChildViewById<View>(view, R.id.providerView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.providerView))
        // rootLayout is only required to exist. The binding uses the inflated root itself as its
        // root.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rootLayout))
        val rvCardView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.rvCardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvCardView))
        val rvTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.rvTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvTextView))
        val smallAmountTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.smallAmountTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.smallAmountTextView))
        val smallLabelTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.smallLabelTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.smallLabelTextView))
        val smallLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.smallLinearLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.smallLinearLayout))
        val toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarLayout))
        // The toolbar binding supplies titleTextView and the back, close and action image views
        // that are wired below.
        val toolbarBinding = LayoutToolbarBinding.bind(toolbarLayout)

        // Positional construction: swapping two arguments of the same view type still compiles but
        // wires the wrong view, so the order must track BetOneBinding's constructor exactly.
        val activityBinding = BetOneBinding(view as LinearLayout, a1AmountTextView,
                a1LabelTextView, a1LinearLayout, a2AmountTextView, a2LabelTextView, a2LinearLayout,
                a3AmountTextView, a3LabelTextView, a3LinearLayout, a4AmountTextView, a4LabelTextView,
                a4LinearLayout, a5AmountTextView, a5LabelTextView, a5LinearLayout,
                a6AbcLinearLayout, a6AmountTextView, a6CardView, a6LabelTextView,
                abcAmountTextView, abcLabelTextView, betButton, betDateLayout, keyboardBinding,
                bigAmountTextView, bigLabelTextView, bigLinearLayout, bigSmallLinearLayout,
                boxCardView, boxDividerView, boxTextView, clearButton,
                iBoxCardView, iBoxTextView, iboxDividerView, nestedScrollVIew, numberListBinding,
                numberSetCardView, numberSetParentLayout, numberTypeRecyclerView, poolRecyclerView,
                providerTabRecyclerView, providerView, rvCardView, rvTextView,
                smallAmountTextView, smallLabelTextView, smallLinearLayout, toolbarBinding)

        toolbarBinding.titleTextView.text = getString(R.string.bet)
        // numberSetRelay's PoolAdapter drives poolRecyclerView. The separate number-list recycler
        // gets the BetNumberAdapter instead.
        poolRecyclerView.adapter = numberSetRelay.current()
        // Orientation 0 is LinearLayoutManager.HORIZONTAL. Turning off predictive item animations
        // skips the pre-layout pass RecyclerView would otherwise run for item changes in the
        // provider tabs.
        providerTabRecyclerView.layoutManager = object : LinearLayoutManager(this, 0, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        providerTabRecyclerView.adapter = providerRelay.current()
        numberTypeRecyclerView.adapter = numberTypeRelay.current()
        // The adapter is emitted into poolRelay and then read back through current().
        // onSaveInstanceState and onRestoreInstanceState later reach this same instance through
        // the relay.
        val poolAdapter = BetNumberAdapter(BetNumberListener(this))
        poolRelay.emit(poolAdapter)
        numberListBinding.recyclerView.adapter = poolRelay.current()
        // enableTransitionType is called on getLayoutTransition() with no null check. Both layouts
        // must therefore have a LayoutTransition, for example from animateLayoutChanges, or this
        // line throws. CHANGING adds animation for size changes of the children.
        nestedScrollVIew.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        keyboardBinding.keyboardLinearLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Assigned before setupBinding and before any code below reads the property.
        binding = activityBinding
        setupBinding(binding)
        setupViewModel(viewmodel)

        val inputBinding = binding
        val toolbar = inputBinding.toolbarLayout
        val keyboard = inputBinding.betOneKeyboardLayout
        val inputViewModel = viewmodel
        // The activity is pushed to the view model as its screen owner before any input is bound.
        inputViewModel.screenOwner.emit(this)
        // Each bindInput pairs a source with an action object and an integer argument. The same
        // action class recurs across unrelated sources: ViewCreatedAction takes viewCreatedEvent
        // with 2, keypad7 with 1 and the PoolAdapter selectEvent with 0. So the pairing, not the
        // class name, shows what a source triggers.
        inputViewModel.bindInput(coverRelay, CoverSelectAction(inputViewModel, 0))
        inputViewModel.bindInput(viewCreatedEvent, ViewCreatedAction(inputViewModel, 2))
        inputViewModel.bindInput(resumeEvent, ResumeAction(inputViewModel, 2))
        inputViewModel.bindInput(pauseEvent, PauseAction(inputViewModel, 2))
        // Toolbar, card and most keypad control clicks pass 500 as the second argument of
        // throttleClicks. Digit keys, keypadPlus, keypadNext, keypadRollLayout and keypadDelete
        // pass 0.
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(toolbar.backImageView, 500L), BackClickAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(toolbar.closeImageView, 500L), CloseClickAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.betDateLayout, 500L), DateClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.providerView, 500L), ProviderClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadCollapseKeyboardImageView, 500L), CollapseClickAction(inputViewModel, 0))
        // Digit keys 1 to 9 and 0 each get their own action and argument. keypad7 reuses
        // ViewCreatedAction rather than a keypad-named class.
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad1, 0L), KeypadOneAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad2, 0L), KeypadTwoAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad3, 0L), KeypadThreeAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad4, 0L), KeypadFourCallback(inputViewModel, 4))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad5, 0L), CallbackHandler(inputViewModel, 4))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad6, 0L), ActionConsumer2(inputViewModel, 5))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad7, 0L), ViewCreatedAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad8, 0L), KeypadEightAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad9, 0L), KeypadNineAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypad0, 0L), KeypadZeroAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadPlus, 0L), ResumeAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadNext, 0L), PauseAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadRollLayout, 0L), BackClickAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadAdd, 500L), CloseClickAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadDelete, 0L), DeleteClickAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadBack, 500L), CoverSelectAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadSave, 500L), SaveClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(keyboard.keypadClear, 500L), ClearClickAction(inputViewModel, 1))
        // The non-null assertion relies on numberSetRelay still holding the PoolAdapter it was
        // created with.
        inputViewModel.bindInput(numberSetRelay.current()!!.selectEvent, ViewCreatedAction(inputViewModel, 0))
        inputViewModel.bindInput(numberTypeRelay.current()!!.typeSelectEvent, NumberTypeSelectAction(inputViewModel, 0))
        // The public subjects declared at the top of the class enter the view model here.
        inputViewModel.bindInput(numberSelectSubject, KeypadNineAction(inputViewModel, 0))
        inputViewModel.bindInput(amountSubject, DateClickAction(inputViewModel, 0))
        inputViewModel.bindInput(selectSubject, ProviderClickAction(inputViewModel, 0))
        // Each option card and the bet and clear buttons get their own action and argument pair.
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.iBoxCardView, 500L), CollapseClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.rvCardView, 500L), BackClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.bigSmallLinearLayout, 500L), CloseClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.boxCardView, 500L), OptionClickAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.bigLinearLayout, 500L), CoverSelectAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.smallLinearLayout, 500L), SaveClickAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a1LinearLayout, 500L), ClearClickAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a2LinearLayout, 500L), KeypadOneAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a3LinearLayout, 500L), KeypadTwoAction(inputViewModel, 2))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a4LinearLayout, 500L), KeypadThreeAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a5LinearLayout, 500L), KeypadZeroAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a6CardView, 500L), ResumeAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.a6AbcLinearLayout, 500L), PauseAction(inputViewModel, 1))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.betButton, 500L), SaveClickAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(inputBinding.clearButton, 500L), ClearClickAction(inputViewModel, 0))
        inputViewModel.bindInput(keypadSubject, KeypadOneAction(inputViewModel, 0))
        inputViewModel.bindInput(rollSubject, KeypadTwoAction(inputViewModel, 0))
        inputViewModel.bindInput(saveSubject, KeypadEightAction(inputViewModel, 0))
        // Back presses that happen while the keyboard is visible arrive here through
        // onBackPressed.
        inputViewModel.bindInput(backPressedSubject, OptionClickAction(inputViewModel, 0))
        inputViewModel.bindInput(LiveDataFactory.throttleClicks(toolbar.actionImageView, 500L), NumberTypeSelectAction(inputViewModel, 1))
        // The view model's own timer ticks are routed back into it through DeleteClickAction with
        // argument 1.
        inputViewModel.bindInput(inputViewModel.timer.tickEvent, DeleteClickAction(inputViewModel, 1))

        val outputBinding = binding
        val outputViewModel = viewmodel
        // Output states begin here. Observer constructors receive the binding, the activity or
        // both, and in varying order; StateObserver, for example, takes the binding here but the
        // activity for selectedProvider.
        observe(outputViewModel.betButtonState, StateObserver(outputBinding, 3))
        // ResetObserver is the only observer built with no arguments, so it can reach neither the
        // binding nor the activity through its constructor.
        observe(outputViewModel.resetState, ResetObserver())
        // ProviderListObserver and PoolListObserver take 1 for these list states and 0 for the
        // matching scroll events further down.
        observe(outputViewModel.providerList, ProviderListObserver(this, 1))
        observe(outputViewModel.poolList, PoolListObserver(this, 1))
        observe(outputViewModel.numberTypeList, NumberTypeObserver(outputBinding, this, 0))
        observe(outputViewModel.selectedProvider, StateObserver(this, 4))
        observe(outputViewModel.selectedPool, SelectionObserver(outputBinding, this, 1))
        observe(outputViewModel.numberSetCount, NumberSetObserver(0, outputBinding, this))
        // OptionStateObserver and OptionAmountObserver take (activity, binding) for the big and
        // small options and (binding, activity) for a1 and a2.
        observe(outputViewModel.bigOptionState, OptionStateObserver(this, outputBinding))
        observe(outputViewModel.smallOptionState, OptionAmountObserver(this, outputBinding))
        observe(outputViewModel.betDate, SelectionObserver(outputBinding, this, 0))
        observe(outputViewModel.keyboardState, KeyboardObserver(this, 4))
        observe(outputViewModel.a1State, OptionStateObserver(outputBinding, this))
        observe(outputViewModel.a2State, OptionAmountObserver(outputBinding, this))
        observe(outputViewModel.a3State, CardStateObserver(1, outputBinding, this))
        observe(outputViewModel.a4State, CardAmountObserver(0, outputBinding, this))
        observe(outputViewModel.a5State, LabelObserver(1, outputBinding, this))
        observe(outputViewModel.a6State, LabelTextObserver(0, outputBinding, this))
        observe(outputViewModel.abcState, ActionCallback(outputBinding, 3))
        observe(outputViewModel.bigAmount, TotalObserver(0, outputBinding, this))
        observe(outputViewModel.smallAmount, BalanceObserver(1, outputBinding, this))
        observe(outputViewModel.boxOptionState, BoxStateObserver(2, this, outputBinding))
        observe(outputViewModel.iBoxOptionState, IBoxStateObserver(1, this, outputBinding))
        observe(outputViewModel.rOptionState, ROptionObserver(outputBinding, 3))
        observe(outputViewModel.bigSmallOptionState, BigSmallObserver(1, outputBinding, this))
        // numberSetEnabled is the last state observed before the one-shot event streams.
        observe(outputViewModel.numberSetEnabled, NumberSetEnabledObserver(1, outputBinding, this))

        // Event streams are observed after every state stream. ScrollObserver is used twice, with
        // the binding for scrollEvent and with the activity for messageEvent.
        val eventBinding = binding
        val eventViewModel = viewmodel
        observe(eventViewModel.scrollEvent, ScrollObserver(eventBinding, 6))
        observe(eventViewModel.confirmEvent, CallbackDispatcher(this, 4))
        observe(eventViewModel.dialogEvent, DialogObserver(this, 5))
        observe(eventViewModel.toastEvent, ToastObserver(this, 3))
        observe(eventViewModel.navigationEvent, ScreenEventConsumer(this, 4))
        observe(eventViewModel.navigateEvent, DialogHandler(this, 7))
        observe(eventViewModel.guideEvent, ScreenActionHandler(this, 3))
        observe(eventViewModel.errorEvent, ErrorObserver(this, 4))
        observe(eventViewModel.clearInputEvent, ResultDispatcher2(this, 3))
        observe(eventViewModel.providerScrollEvent, ProviderListObserver(this, 0))
        observe(eventViewModel.poolScrollEvent, PoolListObserver(this, 0))
        observe(eventViewModel.successEvent, SuccessObserver(this, 2))
        observe(eventViewModel.resultEvent, ResultObserver(this, 3))
        observe(eventViewModel.resetViewEvent, ResetViewObserver(eventBinding, 4))
        observe(eventViewModel.messageEvent, ScrollObserver(this, 7))
        // Emitted only after every input is bound and every output observed, so whatever
        // ViewCreatedAction triggers finds the observers already attached. Emitting it earlier
        // would lose results unless those streams replay.
        viewCreatedEvent.emit(Unit)
    }

    /**
     * The destroy signal is sent after the superclass has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroySubject.emit(Unit)
    }

    /**
     * Runs only when a saved bundle exists, after onCreate has filled poolRelay. The safe call
     * keeps an empty relay from throwing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The restored adapter is the same BetNumberAdapter the number list shows, so its states
        // apply directly to the visible rows.
        poolRelay.current()?.restoreStates(savedInstanceState)
    }

    /**
     * The superclass saves the view hierarchy first. The pool adapter then writes its own states
     * into the same bundle for onRestoreInstanceState to read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        poolRelay.current()?.saveStates(outState)
    }
}
