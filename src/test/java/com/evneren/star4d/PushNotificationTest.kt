/*
 * Signs in with a balance of 50, waits until the server holds the device's Firebase token, then
 * delivers pushes by starting FcmService with the message intents built by `push`. A deposit push
 * posts one notification, raises the shown balance to the server's 150, and its tap opens the
 * splash screen. After push is turned off in preferences, a second push posts nothing, and a
 * NEW_TOKEN intent stores the new token.
 */
package com.evneren.star4d

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.evneren.star4d.common.notification.FcmService
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in player's device token reaches the server; a push, as Firebase hands it to
 * FcmService, shows a notification that opens the launcher, and a deposit result also refreshes
 * the main screen's balance; with push turned off nothing shows; a new token is kept.
 */
class PushNotificationTest : AppTest() {

    @Test
    fun pushShowsANotificationAndRefreshesTheBalance() {
        val main = signIn(balance = 50.0)
        val token = store().getUserInfo()!!.accessToken!!
        // The token FirebaseMessaging reports here; the server's user record must match it once
        // sign-in has sent it.
        val device = FirebaseMessaging.getInstance().token.result
        waitFor { server.user("access_token", token)?.get("fcm_token")?.asString == device }
        val balance = main.findViewById<TextView>(R.id.balanceTextView)!!
        waitFor { balance.text.isNotEmpty() }

        server.balances[token] = 150.0 // the back office approved a deposit of 100
        push("deposit_approved", "Deposit approved")
        val notifications = shadowOf(manager())
        assertEquals("Deposit approved", shadowOf(notifications.allNotifications.single()).contentTitle)
        waitFor { balance.text.contains("150.00") }
        notifications.allNotifications.single().contentIntent.send()
        assertEquals(SplashScreenActivity::class.java.name, nextStarted().component?.className)

        // Clears the first notification, so the empty check below covers only the second push.
        manager().cancelAll()
        store().preferences.putBoolean(false, "IS_RECEIVE_PUSH_NOTIFICATION")
        push("withdrawal_rejected", "Withdrawal rejected")
        assertTrue(notifications.allNotifications.isEmpty())

        val rotated = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "rotated")
        Robolectric.buildService(FcmService::class.java, rotated).create().startCommand(0, 1)
        assertEquals("rotated", store().getFcmToken())
    }

    private fun manager() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A push with a notification and its data, delivered as Firebase starts the messaging service. */
    private fun push(type: String, title: String) {
        // The `gcm.notification` extras carry the notification's title and body as Firebase puts
        // them in a message intent; `type` and `title` are the data fields.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type).putExtra("title", title)
            .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", "$title: see your wallet.")
        Robolectric.buildService(FcmService::class.java, intent).create().startCommand(0, 1)
    }
}
