/*
 * Resolves a color or drawable resource from the held Context, choosing between an enabled and a
 * disabled resource ID by a boolean flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class DrawableProvider {
    public final Context context;

    public DrawableProvider(Context context) {
        // A null context fails here with NullPointerException rather than at the first lookup.
        Objects.requireNonNull(context);
        this.context = context;
    }

    public final int getColor(int enabledRes, boolean enabled, int disabledRes) {
        if (enabled) {
            return this.context.getColor(enabledRes);
        }
        return this.context.getColor(disabledRes);
    }

    /**
     * Gives the same result as getColor for the same arguments.
     */
    public final int selectColor(int enabledRes, boolean enabled, int disabledRes) {
        return getColor(enabledRes, enabled, disabledRes);
    }

    public final Drawable getDrawable(int enabledRes, boolean enabled, int disabledRes) {
        if (enabled) {
            return this.context.getDrawable(enabledRes);
        }
        return this.context.getDrawable(disabledRes);
    }
}
