/*
 * Stops the server before launch so the version check fails, then retries twice from
 * StartupErrorActivity. The original port is kept, so a new server started on it is reached at the
 * address the app already uses. The server is restarted only between the two retries, so the first
 * retry fails and the second goes on.
 */
package com.evneren.star4d

import android.view.View
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.StartupErrorActivity
import org.junit.Test
import standin.StandInServer
import java.net.URI

/**
 * With the server down the launcher's version check fails and the startup error screen
 * shows; its retry starts again through the splash screen, fails again while the server is down,
 * and goes on to the currency pick of a first run once it is up.
 */
class StartupErrorTest : AppTest() {

    @Test
    fun retryGoesOnOnceTheServerIsUp() {
        val port = URI(server.address()).port
        server.stop()
        launch()
        start(StartupErrorActivity::class.java).findViewById<View>(R.id.retryButton)!!.performClick()
        start(CustomSplashScreenActivity::class.java)
        // With the server still down, the retry ends up back on the error screen.
        val again = start(StartupErrorActivity::class.java)

        server = StandInServer.start(port)
        again.findViewById<View>(R.id.retryButton)!!.performClick()
        start(CustomSplashScreenActivity::class.java)
        // On a first run no currency is stored, so the next screen is the currency pick.
        start(CurrencyActivity::class.java)
    }
}
