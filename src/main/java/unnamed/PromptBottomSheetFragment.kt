/*
 * A bottom sheet that connects its edit text and buttons to RenameTurnoverViewModel. The "STRING"
 * argument, the edit text's changes and the throttled cancel and confirm clicks are fed into the
 * view model's subjects. The view model's usernameText fills the edit text, and retryEvents closes
 * the sheet.
 */
package unnamed


import io.reactivex.rxjava3.functions.Consumer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromptBottomSheetFragment : BaseDialogFragment() {

    //region View Model
    private val viewModel: RenameTurnoverViewModel by viewModel()
    //endregion

    //region Variable
    private val stringArgument = LiveDataFactory.createEmptySubject<String>()
    //endregion

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DialogRenameUsernameBinding.inflate(inflater, parent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, which setStyle needs in order
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
        arguments?.getString("STRING")?.let {
            stringArgument.emit(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(viewModel)

        (binding as DialogRenameUsernameBinding).apply {
            viewModel.apply {
                // The bag must be handed over before the subscribeOnMain calls below, since each
                // one adds its Disposable to the bag held at that moment.
                compositeDisposable.emit(getDisposeBag())

                subscribeOnMain(
                    this@PromptBottomSheetFragment.stringArgument,
                    Consumer { usernameArgument.emit(it) }
                )
                subscribeOnMain(
                    usernameEditText.textChanges(),
                    Consumer { usernameInput.emit(it) }
                )
                subscribeOnMain(
                    LiveDataFactory.throttledClicks(cancelButton, 500L),
                    Consumer { cancelButtonClick.emit(Unit) }
                )
                subscribeOnMain(
                    LiveDataFactory.throttledClicks(confirmButton, 500L),
                    Consumer { resendChatEvent.emit(Unit) }
                )
            }
        }

        (binding as DialogRenameUsernameBinding).apply {
            // usernameText is written into the same edit text whose textChanges feed
            // usernameInput.
            bindOnMain(
                viewModel.usernameText,
                Consumer { usernameEditText.setEditTextText(it) }
            )

            bindOnMain(
                viewModel.retryEvents,
                Consumer { dismiss() }
            )
        }
    }
}
