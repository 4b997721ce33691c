package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine started from RegisterFragment's output binding to submit the entered value
class RegisterOutputCoroutine(val fragment: RegisterFragment, val input: String) : suspend (CoroutineScope) -> Unit {

    /**
     * Passes the captured input to the fragment; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.submitInput(input)
    }
}
