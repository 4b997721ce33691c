package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bet-three row, with its game-mode icons. */
class BetThreeViewHolder(itemView: View, val gameModeView: GameModeView) : RecyclerView.ViewHolder(itemView)
