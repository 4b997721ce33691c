/*
 * Builds an explicit Intent for cls and starts it from context. Null extras leave the intent bare,
 * and no flags are added.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Opening screens. */
object NavigationUtils {

    /** Starts the activity cls, with the extras when there are some. */
    @JvmStatic
    fun openActivity(context: Context, cls: Class<*>, extras: Bundle?) {
        val intent = Intent(context, cls)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
