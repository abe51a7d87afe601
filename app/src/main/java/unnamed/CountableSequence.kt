/*
 * Exposes items as a sequence; the default count walks the whole sequence on each call.
 */
package unnamed

import kotlin.sequences.Sequence

interface CountableSequence<T> {
    fun asSequence(): Sequence<T>

    fun getCount(): Int {
        return asSequence().count()
    }
}
