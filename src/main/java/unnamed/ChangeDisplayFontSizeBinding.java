package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the display and font size screen (activity_change_display_font_size): a preview and the two scales.
 */
public final class ChangeDisplayFontSizeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialTextView labelTextView;
    @NonNull
    public final ImageView decreaseFontImageView;
    @NonNull
    public final Slider fontSlider;
    @NonNull
    public final ImageView increaseFontImageView;
    @NonNull
    public final ImageView decreaseDisplayImageView;
    @NonNull
    public final Slider displaySlider;
    @NonNull
    public final ImageView increaseDisplayImageView;
    @NonNull
    public final MaterialButton saveButton;

    public ChangeDisplayFontSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull ImageView imageView, @NonNull MaterialTextView labelTextView, @NonNull ImageView decreaseFontImageView, @NonNull Slider fontSlider, @NonNull ImageView increaseFontImageView, @NonNull ImageView decreaseDisplayImageView, @NonNull Slider displaySlider, @NonNull ImageView increaseDisplayImageView, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.imageView = imageView;
        this.labelTextView = labelTextView;
        this.decreaseFontImageView = decreaseFontImageView;
        this.fontSlider = fontSlider;
        this.increaseFontImageView = increaseFontImageView;
        this.decreaseDisplayImageView = decreaseDisplayImageView;
        this.displaySlider = displaySlider;
        this.increaseDisplayImageView = increaseDisplayImageView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
