/*
 * A FrameLayout that inflates the game-mode strip into itself while it is constructed, so the
 * icons are reachable through binding once the view exists.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** The game-mode icons of a bet-three row. */
class GameModeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: GameModeBinding = GameModeBinding.inflate(LayoutInflater.from(context), this)
}
