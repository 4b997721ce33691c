/*
 * The ordinal order is part of the contract: inserting or moving a constant changes which field
 * each focus index picks.
 */
package unnamed

/**
 * The bet-one field that the keypad types into: the lucky number, then the amount of each bet
 * type. The ordinals are read by the focus handler (0 the number, 1 big, ... 9 ABC); NONE takes no
 * input.
 */
enum class BetInputType {
    NUMBER_SET,
    BIG,
    SMALL,
    A1,
    A2,
    A3,
    A4,
    A5,
    A6,
    ABC,
    NONE,
}
