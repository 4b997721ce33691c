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

/**
 * Holds the views of one inflated layout; the root is a LinearLayout.
 */
public final class BetOneBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialTextView text1;

    public final MaterialTextView text2;

    public final LinearLayout row1;

    public final MaterialTextView text3;

    public final MaterialTextView text4;

    public final LinearLayout row2;

    public final MaterialTextView text5;

    public final MaterialTextView text6;

    public final LinearLayout row3;

    public final MaterialTextView text7;

    public final MaterialTextView text8;

    public final LinearLayout row4;

    public final MaterialTextView text9;

    public final MaterialTextView text10;

    public final LinearLayout row5;

    public final LinearLayout row6;

    public final MaterialTextView text11;

    public final LinearLayout row7;

    public final MaterialTextView text12;

    public final MaterialTextView text13;

    public final MaterialTextView text14;

    public final MaterialButton button1;

    public final MaterialTextView text15;

    /**
     * Custom view for the bet controls; its children are reached through it.
     */
    public final BetButtons betButtons;

    public final MaterialTextView text16;

    public final MaterialTextView text17;

    public final LinearLayout row8;

    public final LinearLayout row9;

    public final FrameLayout frame1;

    public final View view1;

    public final MaterialTextView text18;

    public final MaterialButton button2;

    public final FrameLayout frame2;

    public final MaterialTextView text19;

    public final View view2;

    /**
     * Binding of an included layout; its own views are reached through this object, not through
     * fields here.
     */
    public final NumberListLayoutBinding numberList;

    /**
     * Library card view that wraps part of the layout.
     */
    public final CustomGlassCardLayout glassCard;

    public final LinearLayout row10;

    public final RecyclerView recycler1;

    public final RecyclerView recycler2;

    public final View view3;

    public final FrameLayout frame3;

    public final MaterialTextView text20;

    public final MaterialTextView text21;

    public final MaterialTextView text22;

    public final LinearLayout row11;

    /**
     * Binding of the included toolbar layout; its views are reached through it.
     */
    public final ToolbarBinding toolbar;

    /**
     * Assigns each view as passed, with no lookup, null check or copy; all fields are final and
     * set only here, so a binding always refers to views of the one inflation that built it.
     */
    public BetOneBinding(LinearLayout rootView, MaterialTextView text1, MaterialTextView text2, LinearLayout row1, MaterialTextView text3, MaterialTextView text4, LinearLayout row2, MaterialTextView text5, MaterialTextView text6, LinearLayout row3, MaterialTextView text7, MaterialTextView text8, LinearLayout row4, MaterialTextView text9, MaterialTextView text10, LinearLayout row5, LinearLayout row6, MaterialTextView text11, LinearLayout row7, MaterialTextView text12, MaterialTextView text13, MaterialTextView text14, MaterialButton button1, MaterialTextView text15, BetButtons betButtons, MaterialTextView text16, MaterialTextView text17, LinearLayout row8, LinearLayout row9, FrameLayout frame1, View view1, MaterialTextView text18, MaterialButton button2, FrameLayout frame2, MaterialTextView text19, View view2, NestedScrollView scrollView, NumberListLayoutBinding numberList, CustomGlassCardLayout glassCard, LinearLayout row10, RecyclerView recycler1, RecyclerView recycler2, RecyclerView recycler3, View view3, FrameLayout frame3, MaterialTextView text20, MaterialTextView text21, MaterialTextView text22, LinearLayout row11, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.row1 = row1;
        this.text3 = text3;
        this.text4 = text4;
        this.row2 = row2;
        this.text5 = text5;
        this.text6 = text6;
        this.row3 = row3;
        this.text7 = text7;
        this.text8 = text8;
        this.row4 = row4;
        this.text9 = text9;
        this.text10 = text10;
        this.row5 = row5;
        this.row6 = row6;
        this.text11 = text11;
        this.row7 = row7;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.button1 = button1;
        this.text15 = text15;
        this.betButtons = betButtons;
        this.text16 = text16;
        this.text17 = text17;
        this.row8 = row8;
        this.row9 = row9;
        this.frame1 = frame1;
        this.view1 = view1;
        this.text18 = text18;
        this.button2 = button2;
        this.frame2 = frame2;
        this.text19 = text19;
        this.view2 = view2;
        this.numberList = numberList;
        this.glassCard = glassCard;
        this.row10 = row10;
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.view3 = view3;
        this.frame3 = frame3;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.row11 = row11;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Returns the outer LinearLayout, never the root of a nested binding.
        return rootView;
    }
}
