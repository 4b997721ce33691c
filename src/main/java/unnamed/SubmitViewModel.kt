/*
 * Has no methods: the driver emits into both subjects directly, so implementers only supply them.
 */
package unnamed

/** A form's view model as ActionDispatcher's kind 26 drives it: a submit starts and loading shows. */
interface SubmitViewModel {
    val startEvent: EventSubject<Unit>
    val loadingState: EventSubject<LoadingState>
}
