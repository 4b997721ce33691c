/*
 * Opens a screen class through an explicit Intent from any Context, copying in the extras only
 * when a Bundle is given.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts a screen from a context, with the given extras (none when null).
 */
object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, screen: Class<*>, extras: Bundle?) {
        val intent = Intent(context, screen)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    @JvmStatic
    fun launch(context: Context, screen: Class<*>, extras: Bundle?) = start(context, screen, extras)
}
