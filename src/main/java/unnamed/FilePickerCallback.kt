package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.activity.result.ActivityResultCallback
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit receipt: as the view model's request it opens the picker for an image; as the
 * picker's result it reads the picked file and hands its name and Base64 content to the screen.
 * Nothing happens when the picker is closed without a file.
 */
class FilePickerCallback(private val activity: DepositActivity) : Consumer<Any?>, ActivityResultCallback<Uri?> {

    override fun accept(value: Any?) {
        activity.filePickerLauncher.launch("image/*")
    }

    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val resolver = activity.contentResolver
        var name = uri.lastPathSegment ?: ""
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.let { name = it }
        }
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        activity.onReceiptPicked(name, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
