/*
 * Wraps a ValueSource as a no-argument function that resolves it on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LazyInvoker(private val source: ValueSource<Any>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = source.resolve()
}
