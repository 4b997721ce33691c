/*
 * Ends a failed APK download on the bet dialog view model.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/** A failed APK download: the download ends and the failure is shown. */
class AuthController2(val viewModel: BetDialogViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The download state is reset before the failure text is set and shown.
        viewModel.isDownloading.value = false
        viewModel.downloadMessage.value = R.string.download_failed
        // The error's own message is shown when present; otherwise the download-failed text from
        // the app resources is shown.
        viewModel.errorMessage.emit(error.message ?: viewModel.getApplication<android.app.Application>().getString(R.string.download_failed))
    }
}
