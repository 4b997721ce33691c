/*
 * Runs a preferences transform as a resumable state machine and freezes its result before
 * returning it. invoke builds a fresh instance through create, carrying the input preferences,
 * then calls invokeSuspend. At label 0 the transform is called; if it suspends, the later resume
 * enters at label 1 with the transform's result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

@CoroutineDebugMetadata(
    c = "androidx.datastore.preferences.core.PreferenceDataStore\$updateData\$2",
    f = "PreferenceDataStoreFactory.kt",
    l = [94],
    m = "invokeSuspend"
)
class UpdateDataContinuation(
    @JvmField val transform: Function2<PreferencesData, CoroutineContinuation<in PreferencesData>, Any?>,
    completion: CoroutineContinuation<in UpdateDataContinuation>?
) : SuspendBlock(2, @Suppress("UNCHECKED_CAST") (completion as CoroutineContinuation<Any?>?)),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the transform is started, 1 once it has been.
     */
    @JvmField
    var label: Int = 0

    /**
     * The preferences handed to create, read once at label 0.
     */
    @JvmField
    var input: Any? = null

    /**
     * Each call gets its own instance, so label and input are never shared between runs.
     */
    override fun create(completion: CoroutineContinuation<*>, value: Any?): CoroutineContinuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = UpdateDataContinuation(
            transform,
            completion as CoroutineContinuation<in UpdateDataContinuation>
        )
        continuation.input = value
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val preferences = value as PreferencesData
        return (create(completion as CoroutineContinuation<*>, preferences) as UpdateDataContinuation)
            .invokeSuspend(Unit)
    }

    /**
     * Label 1 means the transform suspended and this resume carries its result. Any other label is
     * a resume before invoke, and it throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val current = input as PreferencesData
                label = 1
                outcome = transform.invoke(current, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(outcome)
            else -> {
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On every path that reaches here, outcome holds the transform's result. It must be a
        // MutablePreferencesImpl, or the cast below throws.
        val updated = outcome as PreferencesData
        // Freezes the updated preferences so they can no longer be modified
        ((updated as MutablePreferencesImpl).frozenHolder.value as AtomicBoolean).set(true)
        return updated
    }
}
