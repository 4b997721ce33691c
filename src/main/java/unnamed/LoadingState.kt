/*
 * Names the states a screen's load passes through. The companion's fields are not new states: each
 * is the very constant it is set to, so a check against SHOW_LOADING also matches
 * UNDER_MAINTENANCE and EMPTY.
 */
package unnamed

/**
 * What a screen shows for its current load. The activities switch on the ordinal: 1 loading,
 * 2 content, 3 failure, 4 empty, 5 retry after an unknown error, 6 no internet; 7 the server under
 * maintenance.
 */
enum class LoadingState {
    LOADING,
    DISPLAY_LOADING,
    SUCCESS,
    FAIL,
    EMPTY,
    UNKNOWN_EXCEPTION,
    NO_INTERNET,
    MAINTENANCE;

    /**
     * The names the fragments' state handlers (ActionDispatcher3 2, ConsumerDispatcher 4) give the
     * same states: both post the same task for UNDER_MAINTENANCE and SHOW_LOADING, and the
     * failure-with-retry task for UNKNOWN_EXCEPTION and STOP_REFRESH.
     */
    companion object {
        @JvmField val HIDE_LOADING = SUCCESS
        @JvmField val HIDE_PTR = FAIL
        @JvmField val UNDER_MAINTENANCE = EMPTY
        @JvmField val SHOW_LOADING = EMPTY
        @JvmField val STOP_LOADING = FAIL
        @JvmField val RESET_LOADING = NO_INTERNET
        @JvmField val STOP_REFRESH = UNKNOWN_EXCEPTION
    }
}
