/*
 * Receives the downloaded file as an Rx Consumer, updates the view model's download state and
 * message, then hands the file to the system package installer through a content URI.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * The downloaded APK: the download ends and the installer is opened on the file, through the
 * manifest's FileProvider (Android refuses a file:// URI from API 24).
 */
class DownloadResultConsumer(val viewModel: BetDialogViewModel, val kind: Int) : Consumer<File> {
    override fun accept(file: File) {
        viewModel.isDownloading.value = false
        viewModel.downloadMessage.value = R.string.download_completed
        val application = viewModel.getApplication<Application>()
        // The authority must match the one the manifest's provider declares, the package name plus
        // ".fileprovider", or getUriForFile throws.
        val uri = FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            application.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the install, the file path is shown instead.
            viewModel.infoMessage.emit(file.path)
        }
    }
}
