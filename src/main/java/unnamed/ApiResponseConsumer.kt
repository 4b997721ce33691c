/*
 * Forwards the account request's success to the profile handling.
 */
package unnamed

/**
 * Success callback of the account request (kind 5, the only one): the profile answer, handled as
 * the profile screen's own request handles it.
 */
class ApiResponseConsumer(val target: BaseViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The target must be a ProfileViewModel or the cast throws; kind is not read.
        SuccessHandler(target as ProfileViewModel, 4).invoke(value)
    }
}
