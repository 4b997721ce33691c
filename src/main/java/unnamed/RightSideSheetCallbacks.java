/*
 * Edge geometry for a side sheet anchored to the right edge of its parent. Positions are read from
 * the child's left edge and run from the expanded offset up to sheet.v when hidden, and the right
 * margin holds the outer margin. Every method reads the behavior's fields v, u, x and t at call
 * time, so results follow any change to them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightSideSheetCallbacks extends SheetEdgeDelegate {

  public final SideSheetBehavior<? extends View> sheet;

  public RightSideSheetCallbacks(SideSheetBehavior<? extends View> sheet){
    this.sheet = sheet;
  }

  @Override
  public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginParams) {
    return marginParams.rightMargin;
  }

  @Override
  public final float calculateSlideOffset(int state) {
    // Gives 1 at the expanded offset and 0 at sheet.v. For example, v=1000 with an expanded offset
    // of 700 and a state of 850 gives 150/300 = 0.5.
    return ((float) sheet.v - (float) state) / (float) (sheet.v - getExpandedOffset());
  }

  @Override
  public final int getOuterMargin(ViewGroup.MarginLayoutParams marginParams) {
    return marginParams.rightMargin;
  }

  @Override
  public final int getExpandedOffset() {
    // Clamped at 0, so a sum u+x larger than v never gives a negative offset. For example, v=1000,
    // u=300 and x=16 give 684.
    return Math.max(0, sheet.v - sheet.u - sheet.x);
  }

  @Override
  public final int getHiddenOffset() {
    return sheet.v;
  }

  @Override
  public final int getMaxDragOffset() {
    return sheet.v;
  }

  @Override
  public final int getMinDragOffset() {
    return getExpandedOffset();
  }

  @Override
  public final <V extends View> int getOuterEdge(V child) {
    return child.getLeft() - sheet.x;
  }

  @Override
  public final int getParentEdge(CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public final int getParentInnerEdge() {
    return 0;
  }

  @Override
  public final boolean isSwipeTowardsExpanded(float vY) {
    // Only a negative velocity counts as moving towards the expanded position.
    return vY < 0.0f;
  }

  @Override
  public final boolean isCloserToHidden(View child) {
    // Compares the left edge with the integer midpoint of the hidden and expanded offsets. For
    // example, v=1000 and an expanded offset of 684 give 842.
    return child.getLeft() > (sheet.v + getExpandedOffset()) / 2;
  }

  @Override
  public final boolean isSwipeSignificant(float sVX, float sVY) {
    // A swipe is significant only when the horizontal speed beats the vertical speed and exceeds
    // 500 in magnitude.
    return Math.abs(sVX) > Math.abs(sVY) && Math.abs(sVX) > 500;
  }

  @Override
  public final boolean shouldHide(View child, float vXVelocity) {
    return Math.abs(child.getRight() + vXVelocity * sheet.t) > 0.5f;
  }

  @Override
  public final void setMargin(ViewGroup.MarginLayoutParams marginParams, int newYValue) {
    marginParams.rightMargin = newYValue;
  }

  @Override
  public final void updateMarginForEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int newOuterEdge, int innerEdge) {
    // Only an edge at or inside sheet.v sets the margin, which keeps it non-negative; an edge
    // beyond that leaves the margin as it was.
    if (newOuterEdge <= sheet.v)
      marginLayoutParams.rightMargin = sheet.v - newOuterEdge;
  }
}
