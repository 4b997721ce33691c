/*
 * Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout, which the registry does not
 * serve: a row whose top child (the main view) slides left to reveal the child behind it (the
 * menu). Only what the app calls, and what ViewBinderHelper needs, is here.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    /** Told when the row is opened or closed by a drag. */
    interface SwipeListener {
        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    private boolean lockDrag;
    private boolean opened;
    private float downX;
    private boolean dragging;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    /**
     * This stub does not read the library's XML attributes, such as dragEdge and mode, which the
     * real layout takes from attrs.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** While locked the row neither opens nor closes by dragging. */
    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * This stub always treats the last child as the main view and slides it left, whereas the
     * library lets dragEdge choose the side.
     */
    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void setOpened(boolean open, boolean animation) {
        opened = open;
        View main = mainView();
        if (main == null) {
            return;
        }
        float target = open ? -menuWidth() : 0f;
        if (animation) {
            main.animate().translationX(target).setDuration(200).start();
        } else {
            main.setTranslationX(target);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move past the touch slop starts a drag; taps still reach the children.
                if (Math.abs(event.getX() - downX) > 16 * getResources().getDisplayMetrics().density) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                View main = mainView();
                if (main != null) {
                    float start = opened ? -menuWidth() : 0f;
                    float x = Math.max(-menuWidth(), Math.min(0f, start + event.getX() - downX));
                    main.setTranslationX(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View view = mainView();
                // Past half the menu's width the row snaps open, else it snaps shut.
                boolean open = view != null && menuWidth() > 0 && -view.getTranslationX() > menuWidth() / 2f;
                boolean changed = open != opened;
                setOpened(open, true);
                dragging = false;
                if (changed && swipeListener != null) {
                    if (open) {
                        swipeListener.onOpened(this);
                    } else {
                        swipeListener.onClosed(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
