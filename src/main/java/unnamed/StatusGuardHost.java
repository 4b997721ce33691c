/*
 * A plain holder with only public fields and no logic, so the insets pass reads and writes them
 * directly. Each field starts at Java's default of null or false. The two rects are reused across
 * passes, so a later pass overwrites what an earlier one stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * What the window-insets pass of an AppCompat-style decor reads and keeps: the context, the action
 * mode bar, the sub-decor it is laid out in, the status guard view drawn behind the status bar,
 * whether action modes overlay the content, and two rects reused by every pass.
 */
public class StatusGuardHost {
    /** The context the status guard is created and coloured with. */
    public Context t;
    /** The action mode bar, whose margins follow the insets. */
    public View E;
    /** The sub-decor that holds the content and the status guard. */
    public ViewGroup K;
    /** The status guard, created on the first pass with a positive top margin. */
    public View M;
    /** True when action modes overlay the content, which then keeps its top inset. */
    public boolean R;
    /** The content insets and the fitted local insets, allocated together on first use. */
    public Rect m0;
    public Rect n0;
}
