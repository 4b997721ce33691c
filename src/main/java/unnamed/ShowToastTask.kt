/*
 * Each run calls Toast.makeText with the held context and message at short duration; kind is not
 * consulted.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Posted to the main looper to show a short toast (kind 0, the only kind).
 */
class ShowToastTask(val kind: Int, val context: Context, val message: String) : Runnable {
    override fun run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
