/*
 * Lists the seven tabs as constants; code that picks a tab uses one of them.
 */
package unnamed

/** The tabs of the main screen's bottom bar. */
enum class MainTab {
    HOME,
    JOIN_NOW,
    LOGIN,
    WALLET,
    REFERRAL,
    SETTING,
    LIVECHAT
}
