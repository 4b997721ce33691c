package unnamed

/**
 * Kind 0: the place-bet webhook of the bet screen's view model that target is answered; the
 * loading shown before the request ends.
 */
class ConfirmSuccessHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        (target as BaseViewModel).loadingState.emit(LoadingState.SUCCESS)
    }
}
