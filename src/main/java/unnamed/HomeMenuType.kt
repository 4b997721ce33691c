/*
 * HomeViewModel.onMenuClick maps each constant to one event, and only LIVE_RESULT works without
 * signing in.
 */
package unnamed

/**
 * The entries of the home menu; a click is handled by its type.
 */
enum class HomeMenuType {
    DEPOSIT,
    BET_1,
    BET_2,
    BET_3,
    LIVE_RESULT,
    ORDERS,
    REFERRAL,
    DAILY_CHECK_IN,
}
