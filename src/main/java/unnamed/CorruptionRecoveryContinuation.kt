/*
 * Runs a resumable coroutine body that reads the store's data into dataRef and then its version
 * into versionRef. If either step throws DataCorruptionException, it writes the value held in
 * dataRef back through writeData and stores the returned number in versionRef. The state field
 * records which call the body last suspended on, and spilled keeps the holder that the resumed
 * result goes into. Each suspension hands back the suspend marker, and the caller later resumes
 * the body through invokeSuspend.
 */
package unnamed

import java.io.Serializable

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl\$readDataOrHandleCorruption\$3", f = "DataStoreImpl.kt", l = [387, 388, 390], m = "invokeSuspend")
class CorruptionRecoveryContinuation(
    @JvmField val dataRef: ObjectHolder<Any?>,
    @JvmField val store: FileDataStore<Any?>,
    @JvmField val versionRef: IntHolder,
    completion: Completion<in CorruptionRecoveryContinuation>?,
) : SuspendBlock(1, completion as Completion<Any?>?), Function1<Any?, Any?> {
    @JvmField var spilled: Serializable? = null
    @JvmField var state: Int = 0

    /**
     * Each call builds a new instance that shares the same three captured objects, so its state
     * starts at 0. The argument is the completion that gets the final result.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Completion<in CorruptionRecoveryContinuation>?
        return CorruptionRecoveryContinuation(dataRef, store, versionRef, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current = result
        val step = state
        // State 1 means it was suspended in the file read, 2 in the version lookup and 3 in the
        // rewrite. States 1 and 2 fall through into the try block, so a corruption failure
        // delivered on resume is still caught there.
        when (step) {
            0 -> ResultChecks.throwOnFailure(current)
            1, 2 -> {}
            // On resume after the rewrite, any failure other than the returned version propagates.
            3 -> {
                val target = spilled as IntHolder
                ResultChecks.throwOnFailure(current)
                target.value = (current as Number).toInt()
                return Unit
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val versionTarget: IntHolder
            if (step == 2) {
                versionTarget = spilled as IntHolder
                ResultChecks.throwOnFailure(current)
            } else {
                val dataTarget: ObjectHolder<Any?>
                if (step == 0) {
                    // Set before the read call so that a resume at state 1 finds the holder for
                    // the read result in spilled.
                    spilled = dataRef
                    state = 1
                    current = store.readDataFromFile(this)
                    if (current === suspended) return suspended
                    dataTarget = dataRef
                } else {
                    @Suppress("UNCHECKED_CAST")
                    dataTarget = spilled as ObjectHolder<Any?>
                    ResultChecks.throwOnFailure(current)
                }
                dataTarget.value = current
                val source = store.versionSource()
                spilled = versionRef
                state = 2
                current = source.getVersion(this)
                if (current === suspended) return suspended
                versionTarget = versionRef
            }
            versionTarget.value = (current as Number).toInt()
            return Unit
        } catch (e: DataCorruptionException) {
            // on corrupted data the current value is written again and its version is kept
        }
        // Reached only after DataCorruptionException; other exceptions propagate. If the read
        // itself failed, dataRef still holds whatever it held before, and that value is what gets
        // written.
        val lastData = dataRef.value
        spilled = versionRef
        state = 3
        current = store.writeData(lastData, true, this)
        if (current === suspended) return suspended
        versionRef.value = (current as Number).toInt()
        return Unit
    }
}
