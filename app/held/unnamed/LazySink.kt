/*
 * Implements Modifier2 by sending each of its four calls to a delegate kept in Compose mutable
 * state, which starts as Insets2. Each call reads the delegate's value at that moment.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

internal class LazySink(initialValue: Modifier2 = Insets2()) : Modifier2 {
    /**
     * The delegate is held as snapshot state, so reads of it go through Compose's state system.
     */
    private val delegate = mutableStateOf(initialValue)
    override fun DensityConverter.readFrom() = with(delegate.value) { readFrom() }
    override fun DensityConverter.writeTo(animationTarget: LayoutDirection) = with(delegate.value) { writeTo(animationTarget) }
    override fun DensityConverter.sizeOf() = with(delegate.value) { sizeOf() }
    override fun DensityConverter.measure(animationTarget: LayoutDirection) = with(delegate.value) { measure(animationTarget) }
}
