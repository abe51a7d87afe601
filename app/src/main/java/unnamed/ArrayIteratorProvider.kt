/*
 * Zero-argument function that returns a fresh iterator over the wrapped array each time it is
 * invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class ArrayIteratorProvider(@JvmField public val values: Array<Any>) : Lambda<Iterator<Any>>(0), Function0<Iterator<Any>> {
    override fun invoke(): Iterator<Any> = values.iterator()
}
