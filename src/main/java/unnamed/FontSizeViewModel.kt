/*
 * The font and display scales are clamped to the range in fontDisplayMinMax, and every change runs
 * publish(), which recomputes the label, both slider values and the preview sizes from the current
 * scales and the preview's default sizes. Nothing changes until the range has been set. The many
 * getters at the end are other names for the same subjects, and newFontSize and updatedFontSize
 * feed the two setters.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.module.main.model.FontDisplaySizeModel

/**
 * Display and font size screen: the two scales move by their step inside their range, the preview
 * follows, and save stores both, after which the app starts again so every screen uses them.
 */
class FontSizeViewModel(
    application: Application,
    val preferences: PreferenceStore
) : BaseViewModel(application) {

    /**
     * This tag names the screen's requests.
     */
    override fun getRequestTag(): String = "change_display_font_size"

    // The preview's sizes as the layout gives them, in pixels.
    val defaultTextSize = ValueSubject<Pair<Float, Float>>()
    val defaultIconSize = ValueSubject<Pair<Float, Float>>()
    val defaultImageSize = ValueSubject<Pair<Float, Float>>()

    val fontDisplayMinMax = ValueSubject<FontDisplaySizeModel>()
    val fontScale = ValueSubject<Float>()
    val displayScale = ValueSubject<Float>()

    /** "font% / display%" of the scales chosen. */
    val label = ValueSubject<String>()
    /** The preview text size for the chosen scales, twice (title and content). */
    val size = ValueSubject<Pair<Float, Float>>()
    val fontSliderValue = ValueSubject<Float>()
    val displaySliderValue = ValueSubject<Float>()
    /** The preview image size for the chosen display scale. */
    val themeImageViewWidth = ValueSubject<Pair<Float, Float>>()
    /** Saved: the app starts again with the new scales. */
    val defaultTheme = EventSubject<Unit>()

    /**
     * The value is clamped first and then every derived subject is republished, so the label, the
     * sliders and the preview stay in step.
     */
    fun setFontSize(value: Float) {
        // Changes made before the range arrives are dropped. With a fontMin of 0.8 and a fontMax
        // of 1.5, a value of 2.0 is stored as 1.5.
        val range = fontDisplayMinMax.value ?: return
        fontScale.emit(value.coerceIn(range.fontMin, range.fontMax))
        publish()
    }

    fun setDisplaySize(value: Float) {
        val range = fontDisplayMinMax.value ?: return
        displayScale.emit(value.coerceIn(range.displayMin, range.displayMax))
        publish()
    }

    private fun publish() {
        // A scale that has not been set yet counts as 1, so it reads 100% in the label.
        val font = fontScale.value ?: 1f
        val display = displayScale.value ?: 1f
        // For example, a font scale of 1.25 and a display scale of 0.75 give "125% / 75%".
        label.emit("${Math.round(font * 100)}% / ${Math.round(display * 100)}%")
        fontSliderValue.emit(font)
        displaySliderValue.emit(display)
        // Text grows by both factors. Defaults of 16 and 20 px with a font scale of 1.5 and a
        // display scale of 0.5 give 12 and 15 px. Without defaults, size is left unchanged.
        defaultTextSize.value?.let { size.emit(Pair(it.first * font * display, it.second * font * display)) }
        // Images follow only the display scale, not the font scale.
        defaultImageSize.value?.let { themeImageViewWidth.emit(Pair(it.first * display, it.second * display)) }
    }

    /**
     * These getters return the same subjects, not copies, so emitting into an alias changes the
     * original.
     */
    val fontSizeEvent get() = fontDisplayMinMax
    val fontSizeValue get() = fontScale
    val fontSizeSubject get() = fontSliderValue
    val displayMetricsValue get() = displayScale
    val displayMetricsSubject get() = displaySliderValue
    val scaleSubject get() = displayScale
    val primarySizeSubject get() = defaultTextSize
    val scaledPrimarySizeSubject get() = size
    val secondarySizeSubject get() = defaultImageSize
    val scaledSecondarySizeSubject get() = themeImageViewWidth

    val fontSize get() = fontScale
    val sizeRange get() = defaultTextSize
    val scaledSizes get() = size
    val settings get() = preferences
    val settingsApplied get() = defaultTheme
    val displaySize get() = fontDisplayMinMax
    /**
     * Values emitted here are clamped and applied through setFontSize.
     */
    val newFontSize = EventSubject<Float>().also { it.subscribe { size -> setFontSize(size) } }
    val currentFontSize get() = displayScale
    val displaySizeModel get() = fontDisplayMinMax
    /**
     * Despite its name, this drives the display scale through setDisplaySize.
     */
    val updatedFontSize = EventSubject<Float>().also { it.subscribe { size -> setDisplaySize(size) } }
}
