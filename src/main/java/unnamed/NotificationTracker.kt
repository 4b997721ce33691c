/*
 * Writes one debug line for each received intent.
 */
package unnamed

import android.content.Intent
import android.util.Log

/** Records that a push notification reached the device (its message id and sender). */
object NotificationTracker {
    fun logNotification(intent: Intent) {
        // A missing extra prints as null in the string template, so the line is logged either way.
        Log.d("FirebaseMessaging", "Notification received: id=${intent.getStringExtra("google.message_id")}, from=${intent.getStringExtra("from")}")
    }
}
