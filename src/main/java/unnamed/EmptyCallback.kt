/*
 * Rebuilds the shared rows list in place and publishes it: rows 0 to 49 are all created anew on
 * every call, so no old row survives.
 */
package unnamed

import com.evneren.star4d.module.bet.model.BetTwoModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Fills the bet-two rows in rows (50, the first two "D" and "#" unless given). Kind 1: from a
 * bet text, one line a row; kind 2: the empty form. The filled rows are then shown.
 */
class EmptyCallback(
    private val kind: Int,
    private val rows: ArrayList<BetTwoModel?>,
    private val viewModel: BetTwoViewModel
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Any kind but 1 uses no lines, so every row takes its default; a blank line also gets the
        // default, so "\n5" keeps "D" at row 0 and puts "5" at row 1.
        val lines = if (kind == 1) (value as CharSequence).split("\n") else emptyList()
        rows.clear()
        for (index in 0 until 50) {
            val default = if (index == 0) "D" else if (index == 1) "#" else ""
            rows.add(BetTwoModel(index, lines.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: default))
        }
        viewModel.betTwoRowData.value = rows
    }
}
