package com.evneren.star4d

import android.app.Activity
import android.widget.EditText
import com.evneren.star4d.LaunchTest.Companion.waitFor
import com.evneren.star4d.module.account.ui.activity.ChangePasswordActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Job 24: the change is refused with a wrong current password, and made with the right one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun currentPasswordMustMatchBeforeTheChange() {
        val player = JsonObject().apply {
            addProperty("user_id", 1)
            addProperty("email", "player1@example.com")
            addProperty("password", "OldPass123")
            addProperty("access_token", "token-1")
        }
        server.users.add(player)
        val screen = SettingsHub.start(ChangePasswordActivity::class.java, SettingsHub.openRow(server, R.id.changePasswordLinearLayout))

        submit(screen, "WrongPass1", "NewPass456")
        waitFor { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        assertEquals("OldPass123", player.get("password").asString)

        Thread.sleep(600) // the update button drops a second tap within 500 ms
        submit(screen, "OldPass123", "NewPass456")
        waitFor { screen.isFinishing }
        assertEquals("NewPass456", player.get("password").asString)
    }

    private fun submit(screen: Activity, current: String, new: String) {
        for ((field, text) in listOf(R.id.currentPasswordEditText to current, R.id.newPasswordEditText to new, R.id.confirmNewPasswordEditText to new)) {
            screen.findViewById<android.view.View>(field)!!.findViewById<EditText>(R.id.editText)!!.setText(text)
        }
        screen.findViewById<android.view.View>(R.id.updateButton)!!.performClick()
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
