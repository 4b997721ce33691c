/*
 * The picked URI is resolved through the content resolver: the name comes from its display-name
 * metadata, and the whole file is read into memory and encoded as one Base64 string.
 */
package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.activity.result.ActivityResultCallback
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity

/**
 * The deposit receipt picked: reads the file and hands its name and Base64 content to the screen.
 * Nothing happens when the picker is closed without a file.
 */
class FilePickerCallback(private val activity: DepositActivity) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val resolver = activity.contentResolver
        // This fallback is used when the provider returns no row or no name; it is empty if the
        // URI has no path.
        var name = uri.lastPathSegment ?: ""
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.let { name = it }
        }
        // A stream that cannot be opened ends silently, and the screen gets no call.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // NO_WRAP keeps the encoded content on one line with no line breaks.
        activity.onReceiptPicked(name, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
