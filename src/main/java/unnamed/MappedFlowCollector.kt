/*
 * Unwraps each DataResult for the delegate: a DataChange passes its value on, a FailureResult
 * rethrows its throwable, and unset or tombstone results fail with an error.
 */
package unnamed

internal class MappedFlowCollector<T>(val delegate: ValueCollector<T?>) :
    ValueCollector<DataResult<T?>> {

    override suspend fun emit(value: DataResult<T?>) {
        when (value) {
            is FailureResult -> throw value.throwable
            is DataChange -> delegate.emit(value.value)
            is UnsetResult, is TombstoneResult ->
                error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }
}
