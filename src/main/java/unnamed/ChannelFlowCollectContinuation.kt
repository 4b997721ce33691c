package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/** Collects a [ChannelFlow] by producing its channel in a new scope and emitting every element to [collector]. */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun <T> ChannelFlow<T>.collectChannelFlow(collector: FlowCollector<T>) {
    // coroutineScope keeps the producer scoped to this call, so collection returns only after the
    // channel completes, and cancellation reaches the producer.
    coroutineScope {
        collector.emitAll(produceImpl(this))
    }
}
