/*
 * RebateViewModel compares viewId with the tab ids using ==, so it must equal the id in the master
 * data exactly.
 */
package unnamed

/**
 * The history tab a screen asks for ("OPEN_TYPE"); viewId is the id of that tab in the history
 * master data.
 */
enum class RebateRecord(val viewId: String) {
    HISTORY_ORDER("order"),
    USER_TRANSFER_ORDER("user_transfer")
}
