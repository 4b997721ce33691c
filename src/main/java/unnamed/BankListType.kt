/*
 * Two constants, DEPOSIT and WITHDRAW, with no fields or behaviour.
 */
package unnamed

/** Which bank list a BankAdapter shows: the deposit screen's receiving banks or the user's own. */
enum class BankListType {
    DEPOSIT,
    WITHDRAW
}
