/*
 * Restyles one tab from one flag. The caller supplies the tab's views, as LoginObserver does for
 * the login tab.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evneren.star4d.R

/** How a tab of the main screen's bottom bar looks when it is the current one, or not. */
object MainTabHighlight {

    fun apply(context: Context, background: View, image: ImageView, text: TextView, selected: Boolean) {
        val color = context.getColor(if (selected) R.color.color_accent else R.color.color_text_hint)
        // INVISIBLE, not GONE, keeps the background's space, so the tab's layout does not shift
        // when it is deselected.
        background.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        image.imageTintList = ColorStateList.valueOf(color)
        text.setTextColor(color)
    }
}
