/*
 * Mutable state whose value delegates reads and writes to getLongValue and setLongValue.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal sealed interface LongStateHolder: LongValueHolder , MutableState{
    fun getLongValue(): Long
    fun setLongValue(value: Long)

    override var value: Long
        get() = getLongValue()
        set(value) = setLongValue(value)
}
