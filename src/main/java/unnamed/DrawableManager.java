/*
 * Loads and tints AppCompat drawables through one shared instance obtained from getInstance.
 * getDrawable first runs a one-time vector-support check. It then tries loadDrawable (a
 * per-context cache of constant states, plus a few composite drawables built when tint hooks are
 * set), falls back to the context's own drawable, tints the result and passes it to DrawableFixes.
 * Tinting uses a tint list from getTintList, which caches per context what the hooks return, or
 * else applies color filters chosen by resource ID.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.appcompat.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    /**
     * Shared by all instances; filters are looked up by a key built from color and mode in
     * getPorterDuffColorFilter.
     */
    public static final PorterDuffFilterCache COLOR_FILTER_CACHE;
    /**
     * Single instance, created lazily by getInstance under the class lock.
     */
    public static DrawableManager instance = null;
    public static final PorterDuff.Mode TINT_MODE;
    /**
     * Per-context map from the 64-bit resource key to weakly held constant states. Weak keys let a
     * context be collected, and weak values let unused states be collected.
     */
    public final WeakHashMap<Context, LongKeyedArray<WeakReference<Drawable.ConstantState>>> constantStateCache = new WeakHashMap<>(0);
    /**
     * Supplies composite drawables, tint lists and the ID lists used for color filters. While it
     * is null, loadDrawable builds nothing, getTintList finds nothing new and tintDrawable applies
     * no tint.
     */
    public DrawableTinting.TintHooks delegate;
    /**
     * Set before the test load in getDrawable so that the nested call skips the check; reset to
     * false when the check fails.
     */
    public boolean isVectorCheckDone;
    /**
     * Scratch value reused by every loadDrawable call and overwritten by each lookup.
     */
    public TypedValue tmpTypedValue;
    /**
     * Created when the first tint list is stored; null until then.
     */
    public WeakHashMap<Context, IntKeyedArray<ColorStateList>> tintLists;

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        TINT_MODE = mode;
        COLOR_FILTER_CACHE = new PorterDuffFilterCache(6);
    }

    public static final class PorterDuffFilterCache extends ObjectCache<Integer, PorterDuffColorFilter> {
        /**
         * Passes its size straight to ObjectCache; the shared instance is built with 6.
         */
        public PorterDuffFilterCache(int i) {
            super(i);
        }
    }

    /**
     * Returns a drawable only from the constant-state cache or, when hooks are set, for the four
     * composite resource IDs handled below. Every other ID gives null, so the caller falls back to
     * the context.
     */
    public final Drawable loadDrawable(Context context, int i) {
        if (this.tmpTypedValue == null) {
            this.tmpTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.tmpTypedValue;
        // Passing true resolves references, so the key below describes the final resource value.
        context.getResources().getValue(i, typedValue, true);
        // Cache key made of the asset cookie and the resource data
        long j = (((long) typedValue.assetCookie) << 32) | ((long) typedValue.data);
        Drawable cachedDrawable = null;
        synchronized (this) {
            LongKeyedArray<WeakReference<Drawable.ConstantState>> cachedStates = this.constantStateCache.get(context);
            if (cachedStates != null) {
                WeakReference<Drawable.ConstantState> weakReference = cachedStates.get(j);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = weakReference.get();
                    if (constantState != null) {
                        // A hit builds a fresh Drawable from the shared state each time; a cleared
                        // reference is removed from the array.
                        cachedDrawable = constantState.newDrawable(context.getResources());
                    } else {
                        cachedStates.remove(j);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        DrawableTinting.TintHooks hooks = this.delegate;
        Drawable drawable = null;
        if (hooks != null) {
            // With hooks set, these four IDs are assembled here. The top-background layer list
            // loads each layer through getDrawable, which calls back into this method.
            if (i == R.drawable.abc_cab_background_top_material) {
                drawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                drawable = DrawableTinting.TintHooks.getRatingBarDrawable(this, context, R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                drawable = DrawableTinting.TintHooks.getRatingBarDrawable(this, context, R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                drawable = DrawableTinting.TintHooks.getRatingBarDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            // Only newly built drawables reach this point, and their constant states are cached
            // for the next call with the same context and key.
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    WeakHashMap<Context, LongKeyedArray<WeakReference<Drawable.ConstantState>>> weakHashMap = this.constantStateCache;
                    LongKeyedArray<WeakReference<Drawable.ConstantState>> states = weakHashMap.get(context);
                    if (states == null) {
                        states = new LongKeyedArray<>();
                        weakHashMap.put(context, states);
                    }
                    states.put(j, new WeakReference<>(constantState));
                }
            }
        }
        return drawable;
    }

    /**
     * Same as the three-argument form with z false, so an untinted drawable is still returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawable(context, i, false);
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableManager.class) {
            ObjectCache cache = COLOR_FILTER_CACHE;
            // The key is (31 + color) * 31 plus the mode's hash, computed in int arithmetic that
            // may wrap. For color 1 that is 32 * 31 = 992 plus the hash.
            int key = (31 + i) * 31;
            porterDuffColorFilter = (PorterDuffColorFilter) cache.get(mode.hashCode() + key);
            // On a miss the new filter is stored, so later calls with the same key share one
            // instance.
            if (porterDuffColorFilter == null) {
                porterDuffColorFilter = new PorterDuffColorFilter(i, mode);
                cache.put(mode.hashCode() + key, porterDuffColorFilter);
            }
        }
        return porterDuffColorFilter;
    }

    /**
     * Checks the per-context cache first. On a miss it asks the hooks and caches only a non-null
     * answer, so IDs without a tint list are asked again on every call.
     */
    public final synchronized ColorStateList getTintList(Context context, int i) {
        ColorStateList colorStateList;
        IntKeyedArray<ColorStateList> contextTints;
        WeakHashMap<Context, IntKeyedArray<ColorStateList>> weakHashMap = this.tintLists;
        colorStateList = null;
        if (!(weakHashMap == null || (contextTints = weakHashMap.get(context)) == null)) {
            colorStateList = (ColorStateList) contextTints.get(i);
        }
        if (colorStateList == null) {
            DrawableTinting.TintHooks hooks = this.delegate;
            if (hooks != null) {
                colorStateList = hooks.getTintList(context, i);
            }
            if (colorStateList != null) {
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap<>();
                }
                IntKeyedArray<ColorStateList> newContextTints = this.tintLists.get(context);
                if (newContextTints == null) {
                    newContextTints = new IntKeyedArray<>();
                    this.tintLists.put(context, newContextTints);
                }
                newContextTints.put(i, colorStateList);
            }
        }
        return colorStateList;
    }

    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            if (instance == null) {
                instance = new DrawableManager();
            }
            drawableManager = instance;
        }
        return drawableManager;
    }

    /**
     * Order matters: the vector check runs first, then the cache and composites, then the context.
     * Only a non-null drawable is tinted and fixed.
     */
    public final synchronized Drawable getDrawable(Context context, int i, boolean z) {
        // One-time check that vector drawables can be loaded
        if (!isVectorCheckDone) {
            // The flag is set before the test drawable is loaded, because that load calls back
            // into this method and would otherwise repeat the check without end.
            isVectorCheckDone = true;
            Drawable testDrawable = getDrawable(context, R.drawable.abc_vector_test);
            // Passes only when the test drawable is a CompatVectorDrawable or the platform
            // VectorDrawable class; a null result also fails.
            if (testDrawable == null || !(testDrawable instanceof CompatVectorDrawable)
                    && !"android.graphics.drawable.VectorDrawable".equals(testDrawable.getClass().getName())) {
                isVectorCheckDone = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable drawable;
        drawable = loadDrawable(context, i);
        if (drawable == null) {
            // Falls back to the context when neither the cache nor the composite builders give a
            // drawable.
            drawable = context.getDrawable(i);
        }
        if (drawable != null) {
            // tintDrawable returns null when z is true and nothing was tinted, and in that case
            // DrawableFixes is skipped.
            drawable = tintDrawable(context, i, z, drawable);
        }
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }
        return drawable;
    }

    /**
     * Tries three tint sources in order and stops at the first that applies. These are a tint list
     * from getTintList, layer color filters for the seek bar track and the rating bars, and a
     * single color filter chosen by which hook ID list holds the resource.
     */
    public final Drawable tintDrawable(Context context, int i, boolean z, Drawable drawable) {
        ColorStateList tintList = getTintList(context, i);
        PorterDuff.Mode mode = null;
        if (tintList != null) {
            // Mutating first keeps the tint off the constant state shared with other drawables of
            // the same resource.
            Drawable mutate = drawable.mutate();
            mutate.setTintList(tintList);
            // Only the switch thumb gets MULTIPLY; other tint lists keep the drawable's current
            // tint mode.
            if (this.delegate != null && i == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                mutate.setTintMode(mode);
            }
            return mutate;
        }
        DrawableTinting.TintHooks hooks = this.delegate;
        int colorAttr = R.attr.colorControlNormal;
        if (hooks != null) {
            if (i == R.drawable.abc_seekbar_track_material) {
                // The seek bar track must be a LayerDrawable, or this cast throws
                // ClassCastException. Its background and secondary progress take
                // colorControlNormal, and its progress takes colorControlActivated.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable backgroundLayer = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int color = ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode filterMode = DrawableTinting.DEFAULT_MODE;
                DrawableTinting.TintHooks.applyColorFilter(backgroundLayer, color, filterMode);
                DrawableTinting.TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), filterMode);
                DrawableTinting.TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), filterMode);
                return drawable;
            }
            if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) {
                // Rating bars use the disabled form of colorControlNormal for the background and
                // colorControlActivated for both progress layers.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable backgroundLayer = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int disabledColor = ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode filterMode = DrawableTinting.DEFAULT_MODE;
                DrawableTinting.TintHooks.applyColorFilter(backgroundLayer, disabledColor, filterMode);
                DrawableTinting.TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), filterMode);
                DrawableTinting.TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), filterMode);
                return drawable;
            }
        }
        DrawableTinting.TintHooks tintHooks = this.delegate;
        boolean tinted = false;
        if (tintHooks != null) {
            PorterDuff.Mode filterMode = DrawableTinting.DEFAULT_MODE;
            boolean shouldTint;
            int alpha;
            // Checks in this order: tintNormalIds (colorControlNormal), tintActivatedIds
            // (colorControlActivated), tintMultiplyIds (colorBackground with MULTIPLY), the list
            // divider, then the dialog background. The first match wins.
            if (!DrawableTinting.TintHooks.arrayContains(tintHooks.tintNormalIds, i)) {
                if (DrawableTinting.TintHooks.arrayContains(tintHooks.tintActivatedIds, i)) {
                    colorAttr = R.attr.colorControlActivated;
                    shouldTint = true;
                    alpha = -1;
                } else {
                    boolean multiply = DrawableTinting.TintHooks.arrayContains(tintHooks.tintMultiplyIds, i);
                    colorAttr = android.R.attr.colorBackground;
                    if (multiply) {
                        filterMode = PorterDuff.Mode.MULTIPLY;
                        shouldTint = true;
                        alpha = -1;
                    } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                        // The divider uses colorForeground with alpha Math.round(40.8f), which is
                        // 41 out of 255.
                        alpha = Math.round(40.8f);
                        colorAttr = android.R.attr.colorForeground;
                        shouldTint = true;
                    } else {
                        // The dialog background keeps colorBackground and the default filter mode;
                        // any other ID is left untinted.
                        if (i != R.drawable.abc_dialog_material_background) {
                            shouldTint = false;
                            colorAttr = 0;
                        } else {
                            shouldTint = true;
                        }
                        alpha = -1;
                    }
                }
            } else {
                shouldTint = true;
                alpha = -1;
            }
            if (shouldTint) {
                Drawable mutate = drawable.mutate();
                mutate.setColorFilter(DrawableTinting.getColorFilter(ThemeColors.getThemeAttrColor(context, colorAttr), filterMode));
                // -1 means the alpha is left unchanged; only the list divider sets one.
                if (alpha != -1) {
                    mutate.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // With z true, an untinted drawable becomes null, and when the hooks are null that covers
        // every drawable. The tint-list and layer branches return earlier, so they never give
        // null.
        if (!tinted && z) {
            return null;
        }
        return drawable;
    }
}
