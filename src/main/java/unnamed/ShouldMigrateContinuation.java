/*
 * Continuation for SharedPreferencesMigration's shouldMigrate suspend call. On resume it saves the
 * result, sets the sign bit of labelBits, and calls shouldMigrate again with itself, returning
 * what that call returns.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.migrations.SharedPreferencesMigration", f = "SharedPreferencesMigration.android.kt", l = 151, m = "shouldMigrate")
public final class ShouldMigrateContinuation extends ContinuationImpl {
    public SharedPreferencesMigration owner;
    public Object result;
    public final SharedPreferencesMigration<Object> migration;
    public int labelBits;

    public ShouldMigrateContinuation(SharedPreferencesMigration migration, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.migration = migration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.migration.shouldMigrate(null, this);
    }
}
