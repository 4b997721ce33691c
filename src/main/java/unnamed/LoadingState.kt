package unnamed

/**
 * What a screen shows for its current load. The activities switch on the ordinal: 1 loading,
 * 2 content, 3 failure, 4 empty, 5 retry after an unknown error, 6 no internet; the others are
 * read by name.
 */
enum class LoadingState {
    LOADING,
    DISPLAY_LOADING,
    SUCCESS,
    FAIL,
    EMPTY,
    UNKNOWN_EXCEPTION,
    NO_INTERNET,
    HIDE_LOADING,
    SHOW_LOADING,
    STOP_LOADING,
    RESET_LOADING,
    STOP_REFRESH,
    HIDE_PTR,
    UNDER_MAINTENANCE
}
