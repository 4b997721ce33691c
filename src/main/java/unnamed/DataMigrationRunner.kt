/*
 * Runs a list of migration steps as a resumable suspend block. invoke takes the migration api,
 * makes a fresh runner through create that holds the api and the same migrations, and starts it
 * with invokeSuspend. label records progress: 0 means not started and 1 means runMigrations has
 * been entered, so a resume after suspension goes straight to returning Unit. The result passed on
 * resume is checked for failure first, so an error from the suspended work is rethrown here.
 */
package unnamed

/**
 * Suspend block that runs the given migrations against the initializer api
 * passed to [invoke].
 */
@CoroutineDebugInfo(
    c = "androidx.datastore.core.DataMigrationInitializer\$Companion\$getInitializer\$1",
    f = "DataMigrationInitializer.kt",
    l = [33],
    m = "invokeSuspend",
)
class DataMigrationRunner(
    list: List<MigrationStep<Any?>>,
    completion: CoroutineContinuation<*>?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var api: Any? = null

    @JvmField
    val migrations: List<MigrationStep<Any?>> = list

    /**
     * Each call builds a new runner, so runs of the block never share label or api.
     */
    override fun create(completion: CoroutineContinuation<*>?, value: Any?): CoroutineContinuation<*> {
        val runner = DataMigrationRunner(migrations, completion)
        runner.api = value
        return runner
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val migrationApi = receiver as MigrationApi
        return (create(continuation as CoroutineContinuation<*>?, migrationApi) as DataMigrationRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means the block was resumed in a state it never set.
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            val migrationApi = this.api as MigrationApi
            // label is set before the call, so a resume after suspension lands in the label 1
            // branch and does not run the migrations twice.
            this.label = 1
            // When runMigrations suspends, it returns the COROUTINE_SUSPENDED marker, which is
            // passed up to the caller; otherwise the block finishes at once.
            if (Migrations.runMigrations(migrations, migrationApi, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
