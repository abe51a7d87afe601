/*
 * Wraps a flow so that each upstream element is deserialized before it reaches the downstream
 * collector. The flow is cold: collect starts the source flow and routes it through a
 * DeserializingCollector that carries the same charset, type info and session. Elements are
 * handled one at a time, and the downstream emit finishes before the next element is read.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeserializingFlow(
    private val sourceFlow: Flow<Any?>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val converter: StreamSession
) : Flow<Any> {

    private class DeserializingCollector(
        private val collector: FlowCollector<Any>,
        private val charset: Charset,
        private val typeInfo: TypeInfo,
        private val converter: StreamSession
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Every element must be a BodyConverter; any other value, null included, makes this
            // cast throw, and the exception propagates out of emit and ends collection.
            val deserialized = (value as BodyConverter).deserialize(
                charset,
                typeInfo,
                converter
            )
            collector.emit(deserialized)
        }

    }

    override suspend fun collect(collector: FlowCollector<Any>) {
        sourceFlow.collect(
            DeserializingCollector(
                collector,
                charset,
                typeInfo,
                converter
            )
        )
    }

}
