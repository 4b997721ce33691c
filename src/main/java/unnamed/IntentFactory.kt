package unnamed

import android.content.Context
import android.content.Intent
import com.evneren.star4d.module.main.ui.activity.PromotionActivity

/** Intents for the app's menu screens. */
object IntentFactory {

    /** The menu screen of the tab (9 is the promotions), with its title. */
    fun createNewMenu(context: Context?, tabID: Int, title: String): Intent =
        Intent(context, PromotionActivity::class.java)
            .putExtra("INT", tabID)
            .putExtra("TITLE", title)
}
