/*
 * Lets the user change font size and display size with plus/minus buttons and two sliders, with a
 * label, an icon and an image shown as a preview. bindViewModel first seeds the view model with
 * the preview views' starting sizes. It then binds throttled click streams from the four buttons
 * and the save button, plus change streams from both sliders. The view model's outputs are
 * observed back onto the binding, and createEvent is emitted last, once all of this is wired.
 */
package com.evneren.star4d.module.main.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CallbackDispatcher
import unnamed.CallbackDispatcher2
import unnamed.BaseActivity
import unnamed.ActionDispatcher
import unnamed.ActionDispatcher5
import unnamed.BindingListener
import unnamed.BindingObserver
import unnamed.ChangeDisplayFontSizeBinding
import unnamed.ConsumerDispatcher
import unnamed.DialogHandler
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import unnamed.FontSizeViewModel
import unnamed.ActionDispatcher3
import unnamed.MultiActionCallback
import unnamed.ScreenEventConsumer
import unnamed.ScreenActionHandler
import unnamed.LiveDataFactory
import unnamed.ResultDispatcher2
import unnamed.ViewUpdater

class ChangeDisplayFontSizeActivity : BaseActivity() {

    private val viewModel: FontSizeViewModel by viewModel()
    private lateinit var binding: ChangeDisplayFontSizeBinding

    companion object {
        const val defaultValue = 0
    }

    //region Life Cycle
    // =========================================================================
    // Life Cycle
    // =========================================================================

    override fun getToolbarTitle(): String = getString(R.string.change_display_and_font_size)

    override fun getShouldShowHomeUp() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutInflater.inflate(R.layout.activity_change_display_font_size, null, false).also {
            binding = ChangeDisplayFontSizeBinding.bind(it)
            setupContentView(binding)
            bindViewModel()
        }
    }

    //end region Life Cycle

    //region Class Method
    // =========================================================================
    // Class Method
    // =========================================================================

    private fun bindViewModel() {
        registerViewModel(viewModel)
        viewModel.run {
            lifecycleSubject.onNext(getDisposeBag())
            // textSize is in pixels. The same value fills both halves of the Pair.
            defaultTextSize.onNext(
                Pair(binding.labelTextView.textSize, binding.labelTextView.textSize)
            )
            // layoutParams hold the sizes declared in the layout, not measured sizes, because
            // nothing has been measured yet in onCreate. A match_parent or wrap_content value
            // would arrive here as a negative constant.
            defaultIconSize.onNext(
                Pair(
                    binding.iconImageView.layoutParams.width.toFloat(),
                    binding.iconImageView.layoutParams.height.toFloat()
                )
            )
            defaultImageSize.onNext(
                Pair(
                    binding.imageView.layoutParams.width.toFloat(),
                    binding.imageView.layoutParams.height.toFloat()
                )
            )
            bindInput(createEvent, CallbackDispatcher(this, 11))
            // The decrease, increase and save buttons all use the same throttleClicks value of
            // 500L.
            bindInput(LiveDataFactory.throttleClicks(binding.decreaseFontImageView, 500L), ScreenEventConsumer(this, 9))
            bindInput(LiveDataFactory.throttleClicks(binding.increaseFontImageView, 500L), ActionDispatcher(this, 7))
            // The slider streams are built directly with ObservableCreate and, unlike the buttons,
            // are not throttled.
            bindInput(ObservableCreate(MultiActionCallback(binding.fontSlider, 29)), ConsumerDispatcher(this, 9))
            bindInput(LiveDataFactory.throttleClicks(binding.decreaseDisplayImageView, 500L), ActionDispatcher3(this, 10))
            bindInput(LiveDataFactory.throttleClicks(binding.increaseDisplayImageView, 500L), ViewUpdater(this, 10))
            bindInput(ObservableCreate(MultiActionCallback(binding.displaySlider, 29)), CallbackDispatcher2(this, 11))
            bindInput(LiveDataFactory.throttleClicks(binding.saveButton, 500L), ScreenActionHandler(this, 10))
        }

        // These six observers receive the binding instead of the activity, so they update views
        // directly.
        observe(viewModel.label, ViewUpdater(binding, 6))
        observe(viewModel.size, DialogHandler(binding, 12))
        observe(viewModel.displaySliderValue, ActionDispatcher(binding, 108))
        observe(viewModel.fontSliderValue, ActionDispatcher5(binding, 7))
        observe(viewModel.fontDisplayMinMax, BindingObserver(binding, 10))
        observe(viewModel.themeImageViewWidth, BindingListener(binding, 10))

        // defaultTheme is the only output here handled with the activity rather than the binding.
        observe(viewModel.defaultTheme, ResultDispatcher2(this, 8))

        // Emitted after the default sizes are seeded and every input is bound, so the view model
        // starts with those sizes available.
        createEvent.onNext(Unit)
    }

    //endregion Class Method
}
