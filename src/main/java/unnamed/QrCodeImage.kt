/*
 * Encodes the content into a ZXing bit matrix and copies it pixel by pixel into a bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows [content] as a QR code, drawn at the view's laid-out width (or its layout width, before
 * layout), black on white.
 */
fun ImageView.loadQr(content: String) {
    // Negative layout widths, such as match_parent and wrap_content, and 0 all lose to the other
    // values. For example, width 0 and a layout width of 600 give 600.
    val size = maxOf(width, layoutParams?.width ?: 0, 1)
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
    // Pixels are stored row by row: index i is x = i % width and y = i / width. With a width of 3,
    // index 4 is (1, 1).
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
}
