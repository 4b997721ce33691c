/*
 * Lets shared code reach one view, the info part's content, without knowing the concrete binding
 * class.
 */
package unnamed

import android.view.View

/**
 * A bet screen's binding with an info part whose content ActionDispatcher's kind 104 folds away
 * (the bet-one binding of this tree has no such part).
 */
interface InfoLayoutOwner {
    val infoLayout: InfoLayout

    interface InfoLayout {
        val contentView: View
    }
}
