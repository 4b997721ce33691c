/*
 * Holds direct references to the views of one inflated screen so callers reach them without
 * lookups. The constructor stores each argument in the field of the same name and checks nothing,
 * so whatever builds this binding decides which view lands in each field, including the three
 * nested bindings. getRoot hands back the outer LinearLayout given first to the constructor; that
 * is the view to attach or set as content.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evneren.star4d.common.view.CustomGlassCardLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BetOneBinding implements ViewBinding {

    /**
     * Outermost view of the screen, returned by getRoot.
     */
    public final LinearLayout rootView;

    /**
     * The a1 to a5, big and small groups each follow one pattern: an amount text view, a label
     * text view and a containing LinearLayout.
     */
    public final MaterialTextView a1AmountTextView;

    public final MaterialTextView a1LabelTextView;

    public final LinearLayout a1LinearLayout;

    public final MaterialTextView a2AmountTextView;

    public final MaterialTextView a2LabelTextView;

    public final LinearLayout a2LinearLayout;

    public final MaterialTextView a3AmountTextView;

    public final MaterialTextView a3LabelTextView;

    public final LinearLayout a3LinearLayout;

    public final MaterialTextView a4AmountTextView;

    public final MaterialTextView a4LabelTextView;

    public final LinearLayout a4LinearLayout;

    public final MaterialTextView a5AmountTextView;

    public final MaterialTextView a5LabelTextView;

    public final LinearLayout a5LinearLayout;

    /**
     * Layout shared by the a6 and abc groups; a6CardView is a LinearLayout despite its name,
     * unlike the FrameLayout cards further down.
     */
    public final LinearLayout a6AbcLinearLayout;

    public final MaterialTextView a6AmountTextView;

    public final LinearLayout a6CardView;

    public final MaterialTextView a6LabelTextView;

    public final MaterialTextView abcAmountTextView;

    public final MaterialTextView abcLabelTextView;

    /**
     * betButton and clearButton are the screen's only MaterialButtons; whoever owns this binding
     * attaches their click listeners.
     */
    public final MaterialButton betButton;

    /**
     * Named as a layout but typed as a text view, so it is filled by setting text.
     */
    public final MaterialTextView betDateLayout;

    /**
     * Binding of the included keypad layout; its keys are reached through it.
     */
    public final LayoutBetOneKeyboardBinding betOneKeyboardLayout;

    public final MaterialTextView bigAmountTextView;

    public final MaterialTextView bigLabelTextView;

    public final LinearLayout bigLinearLayout;

    public final LinearLayout bigSmallLinearLayout;

    /**
     * box, iBox and rv each pair a FrameLayout card with a text view; box and iBox also have a
     * divider View of their own.
     */
    public final FrameLayout boxCardView;

    public final View boxDividerView;

    public final MaterialTextView boxTextView;

    public final MaterialButton clearButton;

    public final FrameLayout iBoxCardView;

    public final MaterialTextView iBoxTextView;

    public final View iboxDividerView;

    /**
     * The field name keeps its capital V, so every reference to it must use this exact spelling.
     */
    public final NestedScrollView nestedScrollVIew;
    /**
     * Nested binding; the views inside the number list are reached through it, not through fields
     * of this class.
     */
    public final NumberListLayoutBinding numberListLayout;

    /**
     * The only field of the project's own CustomGlassCardLayout type; its drawing and layout
     * behaviour live in that class.
     */
    public final CustomGlassCardLayout numberSetCardView;

    public final LinearLayout numberSetParentLayout;

    /**
     * numberTypeRecyclerView, poolRecyclerView and providerTabRecyclerView are separate lists;
     * each needs its own adapter and layout manager before it shows any items.
     */
    public final RecyclerView numberTypeRecyclerView;

    public final RecyclerView poolRecyclerView;
    public final RecyclerView providerTabRecyclerView;

    /**
     * Plain View, so through this reference only generic properties such as visibility, size or
     * background can be changed.
     */
    public final View providerView;

    public final FrameLayout rvCardView;

    public final MaterialTextView rvTextView;

    public final MaterialTextView smallAmountTextView;

    public final MaterialTextView smallLabelTextView;

    public final LinearLayout smallLinearLayout;

    /**
     * Binding of the included toolbarLayout layout; its views are reached through it.
     */
    public final LayoutToolbarBinding toolbarLayout;

    /**
     * Stores every argument as given, with no null checks, so a missing view only fails when a
     * caller first uses its field.
     */
    public BetOneBinding(LinearLayout rootView, MaterialTextView a1AmountTextView, MaterialTextView a1LabelTextView, LinearLayout a1LinearLayout, MaterialTextView a2AmountTextView, MaterialTextView a2LabelTextView, LinearLayout a2LinearLayout, MaterialTextView a3AmountTextView, MaterialTextView a3LabelTextView, LinearLayout a3LinearLayout, MaterialTextView a4AmountTextView, MaterialTextView a4LabelTextView, LinearLayout a4LinearLayout, MaterialTextView a5AmountTextView, MaterialTextView a5LabelTextView, LinearLayout a5LinearLayout, LinearLayout a6AbcLinearLayout, MaterialTextView a6AmountTextView, LinearLayout a6CardView, MaterialTextView a6LabelTextView, MaterialTextView abcAmountTextView, MaterialTextView abcLabelTextView, MaterialButton betButton, MaterialTextView betDateLayout, LayoutBetOneKeyboardBinding betOneKeyboardLayout, MaterialTextView bigAmountTextView, MaterialTextView bigLabelTextView, LinearLayout bigLinearLayout, LinearLayout bigSmallLinearLayout, FrameLayout boxCardView, View boxDividerView, MaterialTextView boxTextView, MaterialButton clearButton, FrameLayout iBoxCardView, MaterialTextView iBoxTextView, View iboxDividerView, NestedScrollView nestedScrollVIew, NumberListLayoutBinding numberListLayout, CustomGlassCardLayout numberSetCardView, LinearLayout numberSetParentLayout, RecyclerView numberTypeRecyclerView, RecyclerView poolRecyclerView, RecyclerView providerTabRecyclerView, View providerView, FrameLayout rvCardView, MaterialTextView rvTextView, MaterialTextView smallAmountTextView, MaterialTextView smallLabelTextView, LinearLayout smallLinearLayout, LayoutToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.a1AmountTextView = a1AmountTextView;
        this.a1LabelTextView = a1LabelTextView;
        this.a1LinearLayout = a1LinearLayout;
        this.a2AmountTextView = a2AmountTextView;
        this.a2LabelTextView = a2LabelTextView;
        this.a2LinearLayout = a2LinearLayout;
        this.a3AmountTextView = a3AmountTextView;
        this.a3LabelTextView = a3LabelTextView;
        this.a3LinearLayout = a3LinearLayout;
        this.a4AmountTextView = a4AmountTextView;
        this.a4LabelTextView = a4LabelTextView;
        this.a4LinearLayout = a4LinearLayout;
        this.a5AmountTextView = a5AmountTextView;
        this.a5LabelTextView = a5LabelTextView;
        this.a5LinearLayout = a5LinearLayout;
        this.a6AbcLinearLayout = a6AbcLinearLayout;
        this.a6AmountTextView = a6AmountTextView;
        this.a6CardView = a6CardView;
        this.a6LabelTextView = a6LabelTextView;
        this.abcAmountTextView = abcAmountTextView;
        this.abcLabelTextView = abcLabelTextView;
        this.betButton = betButton;
        this.betDateLayout = betDateLayout;
        this.betOneKeyboardLayout = betOneKeyboardLayout;
        this.bigAmountTextView = bigAmountTextView;
        this.bigLabelTextView = bigLabelTextView;
        this.bigLinearLayout = bigLinearLayout;
        this.bigSmallLinearLayout = bigSmallLinearLayout;
        this.boxCardView = boxCardView;
        this.boxDividerView = boxDividerView;
        this.boxTextView = boxTextView;
        this.clearButton = clearButton;
        this.iBoxCardView = iBoxCardView;
        this.iBoxTextView = iBoxTextView;
        this.iboxDividerView = iboxDividerView;
        this.nestedScrollVIew = nestedScrollVIew;
        this.numberListLayout = numberListLayout;
        this.numberSetCardView = numberSetCardView;
        this.numberSetParentLayout = numberSetParentLayout;
        this.numberTypeRecyclerView = numberTypeRecyclerView;
        this.poolRecyclerView = poolRecyclerView;
        this.providerTabRecyclerView = providerTabRecyclerView;
        this.providerView = providerView;
        this.rvCardView = rvCardView;
        this.rvTextView = rvTextView;
        this.smallAmountTextView = smallAmountTextView;
        this.smallLabelTextView = smallLabelTextView;
        this.smallLinearLayout = smallLinearLayout;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns the outer LinearLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
