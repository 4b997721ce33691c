/*
 * Declares three states in the order DISABLE, ENABLE, SELECTED, so their ordinals run from 0 to 2.
 */
package unnamed

/**
 * State of a bet-one option toggle (roll, box, iBox).
 */
enum class CheckState {
    DISABLE,
    ENABLE,
    SELECTED,
}
