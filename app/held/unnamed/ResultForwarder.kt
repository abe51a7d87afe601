/*
 * Passes each incoming value through mapper and emits the mapped value to sink; an exception from
 * mapper stops the emit.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ResultForwarder(val sink: Publisher<Any?>, mapper: Mapper) : LambdaBase(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    val mapper: Function1<Any?, Any?> = mapper as Function1<Any?, Any?>

    override fun invoke(p1: Any?) {
        val value = mapper.invoke(p1)
        sink.emit(value)
    }
}
