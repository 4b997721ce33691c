/*
 * Runs on every frame of a ValueAnimator. It derives one colour from the animated float, the app
 * bar's y field and the default colour, then applies that colour as a ColorStateList to
 * tintTarget. When the app bar's A equals tintKey, the same colour is also set as the tint of its
 * z.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarTintListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList defaultColors;
    public final ew1 tintTarget;
    public final Integer tintKey;

    public AppBarTintListener(AppBarLayout appBarLayout, ColorStateList colorStateList, ew1 tintTarget, Integer num) {
        this.appBarLayout = appBarLayout;
        this.defaultColors = colorStateList;
        this.tintTarget = tintTarget;
        this.tintKey = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = (Float) animation.getAnimatedValue();
        AppBarLayout appBarLayout = this.appBarLayout;
        int color = vt.f(floatValue, appBarLayout.y, this.defaultColors.getDefaultColor());
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        this.tintTarget.t(colorStateList);
        // Both checks are needed: z may be null, and only an app bar whose A equals tintKey gets
        // the extra tint; a null A never matches.
        if (appBarLayout.z != null) {
            Integer num = appBarLayout.A;
            if (num != null && num.equals(this.tintKey)) {
                appBarLayout.z.setTint(color);
            }
        }
    }
}
