package unnamed;

/**
 * Holds the state of the suspended DataStore handleUpdate call between resumptions; invokeSuspend
 * saves the result and re-enters that method with this object.
 */
@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {237, 243, 246}, m = "handleUpdate")
public final class HandleUpdateContinuation extends ContinuationImpl {
    public final DataStore<Object> this$0;
    public Object result;
    public UpdateState state;
    public Object store;
    public DataStore storeRef;
    public int update;

    public HandleUpdateContinuation(DataStore dataStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label marks this as a resumption, so handleUpdate reuses
        // this continuation instead of wrapping a new one.
        this.update |= Integer.MIN_VALUE;
        return DataStore.handleUpdate(this.this$0, null, this);
    }
}
