/*
 * Merges several flows into one stream of their latest values, and emits only once every flow has
 * produced at least one value. One coroutine per flow sends index-tagged values into a shared
 * channel. The receiving loop takes values in batches, updates the latest-value array, and calls
 * transform once per batch. The channel is closed when the last producer finishes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombineLatestCollector(
    private val flows: Array<Flow<Any?>>,
    private val valuesProvider: () -> Array<Any?>?,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
) {

    suspend fun CoroutineScope.combineInternal() {
        val size = flows.size
        // With no flows there is nothing to combine, so the function returns at once and emits
        // nothing.
        if (size == 0) return
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(unsetMarker)
        // The buffer holds one slot per flow, so each producer can get a value ahead of the
        // receiving loop before it suspends.
        val channel = Channel<IndexedValue<Any?>>(size)
        val remainingValues = AtomicInteger(size)
        repeat(size) { index ->
            launch {
                try {
                    flows[index].collect { value ->
                        channel.send(IndexedValue(index, value))
                        yield()
                    }
                } finally {
                    // The counter is shared by all producers, so only the last one to finish
                    // closes the channel; that makes receiveCatching fail and ends the loop.
                    if (remainingValues.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }

        var remainingAbsentValues = size
        val pendingEmits = ByteArray(size)
        var emitEpoch: Byte = 0
        while (true) {
            ++emitEpoch
            // A batch starts each time an epoch begins. For example, if A sends a1 and a2 and then
            // B sends b1: epoch 1 stores a1, then stores a2 and stops because A repeated, with no
            // emit while B is unset. Epoch 2 stores b1 and emits [a2, b1].
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === unsetMarker) --remainingAbsentValues
                // Drain buffered updates until a flow repeats within the same epoch
                if (pendingEmits[index] == emitEpoch) break
                pendingEmits[index] = emitEpoch
                element = channel.tryReceive().getOrNull() ?: break
            }

            // remainingAbsentValues only reaches zero after every slot has replaced the unset
            // marker.
            if (remainingAbsentValues == 0) {
                // With a null result, transform receives the live array, which later batches keep
                // overwriting; otherwise it receives a copy.
                val results = valuesProvider()
                if (results == null) {
                    collector.transform(latestValues)
                } else {
                    latestValues.copyInto(results)
                    collector.transform(results)
                }
            }
        }
    }
}
