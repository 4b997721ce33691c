/*
 * Applies events to the bet-one view model's streams, with the constructor's kind picking the
 * branch. One branch copies a re-bet cover's rounds into the round list, each with a computed
 * total. Another clears the inputs and the round selection. The third refocuses the big field,
 * signals the number set and leaves edit mode. The cover branch publishes the grown list before
 * calling updateSubmitState, so the submit check sees the new rounds.
 */
package unnamed

import com.evneren.star4d.common.model.Num
import io.reactivex.rxjava3.functions.Consumer
import com.evneren.star4d.server.response.ReBetCover
import com.evneren.star4d.server.response.RoundData

class BetRoundListener(
    private val viewModel: BetOneViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> { // Add the ReBetCover rounds to the round list and update submit state
                val cover = value as ReBetCover
                // With no current list, nothing is added and the submit state is not updated.
                val list = viewModel.roundList.value ?: return

                (cover.roundData ?: listOf()).forEach { item ->
                    val betValuesTotal = item?.betType?.let { bt ->
                        listOf(
                            bt.big, bt.small, bt.a?.a1, bt.a?.a2, bt.a?.a3,
                            bt.a?.a4, bt.a?.a5, bt.a?.a6, bt.a?.abc
                        )
                            .mapNotNull { it }                    // filter non-null
                            .filter { str -> str.isNotEmpty() }   // filter empty
                            .sumOf { str -> str.toDouble() }
                    } ?: 0.0

                    val hasReverse = item?.rv
                    val hasBox = item?.box

                    // Every non-empty amount string is summed, and a non-numeric one throws
                    // NumberFormatException. Reverse doubles the sum, then box multiplies it by
                    // the number's unique-permutation count. For example, big "1" and A1 "2.5"
                    // give 3.5, then 7.0 with reverse, then 28.0 with box and a count of 4.
                    val baseTotal = if (hasReverse == true) betValuesTotal * 2 else betValuesTotal
                    val finalTotal = if (hasBox == true) {
                        val number = item?.number ?: ""
                        val count = BetOneViewModel.countUniquePermutations(number)
                        baseTotal * count
                    } else {
                        baseTotal
                    }

                    list.add(
                        RoundData(
                            item?.number,
                            item?.rv,
                            item?.box,
                            item?.ibox,
                            item?.betType,
                            Num(finalTotal)
                        )
                    )
                }

                viewModel.roundList.onNext(list)
                viewModel.updateSubmitState()
            }
            1 -> {
                value as Unit
                viewModel.clearInputs()
                // -1 marks no round selected.
                viewModel.selectedRoundIndex.onNext(-1)
            }
            else -> {
                value as Unit
                viewModel.focusedField.onNext(BetInputType.BIG)
                viewModel.numberSetEvent.onNext(true)
                viewModel.resetEditMode()
            }
        }
    }
}
