/*
 * Mapped one-to-one by name from CheckState through of.
 */
package unnamed

/**
 * How a bet-one option pill shows: chosen (the primary pill), offered (dark, secondary text) or
 * not offered (dark, disabled text).
 */
enum class SelectionState {
    SELECTED,
    ENABLE,
    DISABLE;

    companion object {
        /**
         * The when has no else branch, so adding a CheckState value stops compilation here until
         * it is mapped.
         */
        fun of(state: CheckState): SelectionState = when (state) {
            CheckState.SELECTED -> SELECTED
            CheckState.ENABLE -> ENABLE
            CheckState.DISABLE -> DISABLE
        }
    }
}
