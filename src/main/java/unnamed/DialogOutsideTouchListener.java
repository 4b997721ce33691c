/*
 * Passes touches that land outside a dialog's content area to the dialog as outside touches. The
 * content bounds are the content view's frame, shifted by the window's left and top offsets taken
 * at construction.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect window) {
        this.dialog = dialog;
        this.leftInset = window.left;
        this.topInset = window.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View decor = view.findViewById(android.R.id.content);
        float x = event.getX();
        float x2 = this.leftInset + decor.getLeft();
        float x3 = decor.getWidth() + x2;
        float y = event.getY();
        float y2 = this.topInset + decor.getTop();
        float y3 = decor.getHeight() + y2;
        if (new RectF(x2, y2, x3, y3).contains(x, y)) {
            // Touches inside the content return false, so the view's normal handling goes on.
            return false;
        }
        MotionEvent newEvent = MotionEvent.obtain(event);
        // An ACTION_UP outside becomes ACTION_OUTSIDE on the copy, and the original event is left
        // as it was.
        if (event.getAction() == 1) {
            newEvent.setAction(4);
        }
        // Before API 28 the copy is rewritten as ACTION_DOWN at one pixel beyond the window touch
        // slop, up and to the left of the corner, so Dialog's outside check counts it as out of
        // bounds.
        if (Build.VERSION.SDK_INT < 28) {
            newEvent.setAction(0);
            newEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(newEvent);
    }
}
