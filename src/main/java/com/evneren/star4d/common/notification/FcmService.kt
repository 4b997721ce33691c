/*
 * Receives Firebase push messages, sends incoming message intents straight into onMessageReceived,
 * and turns each accepted message into a system notification that opens the splash screen. Payment
 * status messages are also emitted on the injected result dispatcher before the notification is
 * built. New tokens are stored in the preference store and passed to AppsFlyer. The Koin-injected
 * stores are resolved lazily on first use.
 */
package com.evneren.star4d.common.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.evneren.star4d.R
import com.evneren.star4d.common.data.FCMMessage
import com.evneren.star4d.module.authenticate.ui.activity.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import unnamed.AppConfigStore
import androidx.core.app.NotificationCompat
import unnamed.JsonCodec
import unnamed.NotificationChannelFactory
import unnamed.PreferenceStore
import unnamed.ResultDispatcher
import androidx.collection.ArrayMap
import unnamed.TypeReference

class FcmService : FirebaseMessagingService() {

    private val appConfig: AppConfigStore by inject()
    private val userSession: PreferenceStore by inject()
    private val statusEvents: ResultDispatcher by inject()

    override fun handleIntent(intent: Intent) {
        try {
            // Only message intents with extras are handled here; token refreshes and intents
            // without extras go to the default Firebase handling.
            if (intent.extras != null && intent.action != "com.google.firebase.messaging.NEW_TOKEN") {
                val newExtras = Bundle()
                val data = ArrayMap<String, String>()
                val FIREBASE_TOPIC = "MyFirebaseMessagingService"
                if (TextUtils.isEmpty(FIREBASE_TOPIC)) throw IllegalArgumentException("Invalid to: $FIREBASE_TOPIC")
                else newExtras.putString("google.to", FIREBASE_TOPIC)
                // Every extra is copied as its toString() text, so non-string values reach the
                // message data as strings.
                for (key in intent.extras!!.keySet()) data[key] = intent.extras!![key].toString()
                val bundle = Bundle()
                for ((key, value) in data) bundle.putString(key, value)
                // The google.to entry is added after the copied extras, so it overrides any
                // incoming one.
                bundle.putAll(newExtras)
                newExtras.remove("from")
                onMessageReceived(RemoteMessage(bundle))
            } else super.handleIntent(intent)
        } catch (e: Exception) {
            // Any failure while rebuilding the message falls back to the default handling of the
            // untouched intent.
            super.handleIntent(intent)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // AppsFlyer uninstall-tracking pushes end here with no notification or event.
        if (message.data.containsKey("af-uinstall-tracking")) {

            return
        }

        val customProductTitle = userSession.appCustomProductTitle
        val isPushEnabled = userSession.isReceivePushNotification

        // Notifications are shown only when appCustomProductTitle is 0 and the user allows push
        // notifications; otherwise the message is dropped.
        if (customProductTitle == 0 && isPushEnabled) {
            val messageMap = message.data
            // The data map goes through a JSON string so the codec can build an FCMMessage from
            // the same keys.
            val jsonString = JsonCodec.getInstance().toJson(messageMap)
            val fcmMessage: FCMMessage = JsonCodec.getInstance().fromJson(jsonString, TypeReference(FCMMessage::class.java))

            when (fcmMessage.getType()) {
                "deposit_approved", "deposit_rejected", "withdrawal_approved", "withdrawal_rejected" -> {

                    // These four types also emit a BO_STATUS_UPDATE pair carrying the FCMMessage
                    // under OBJECT; every other type skips this but still gets the notification
                    // below.
                    statusEvents.results.emit(
                        "BO_STATUS_UPDATE" to Intent().putExtra("OBJECT", fcmMessage)
                    )
                }
            }

            val builder = NotificationCompat.Builder(this, appConfig.notificationChannel)
            val intent = Intent(this, SplashScreenActivity::class.java)
            // The millisecond clock truncated to Int gives notifications posted at different
            // moments different request codes.
            val requestId = System.currentTimeMillis().toInt()
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, requestId, intent, PendingIntent.FLAG_IMMUTABLE
            )
            // The style's own apply(builder) would take the block, so also is used here.
            val bigTextStyle = NotificationCompat.BigTextStyle().also {
                it.setBigContentTitle(message.notification?.title)
                it.bigText(message.notification?.body)
            }
            builder.apply {
                setContentIntent(pendingIntent)
                setSmallIcon(R.drawable.ic_notification)
                setColor(getColor(R.color.color_accent))
                setContentTitle(message.notification?.title)
                setContentText(message.notification?.body)
                // maximum priority
                setPriority(2)
                setStyle(bigTextStyle)
                setAutoCancel(true)
            }
            val notificationManager =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannelFactory.create(message.notification?.title)
                notificationManager.createNotificationChannel(channel)
                builder.setChannelId(appConfig.notificationChannel)
            }
            // A fixed id of 0 means each new notification replaces the one shown before.
            notificationManager.notify(0, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored first, then handed to AppsFlyer's uninstall token update.
        userSession.fcmToken = token
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
