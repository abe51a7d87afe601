/*
 * Builds a selectable Modifier from the stored selection flag, enabled flag, role and callback,
 * using the indication read from LocalIndication.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.selection.c
import androidx.compose.ui.Modifier

internal class SelectableModifier(
    val selected: Boolean,
    val enabled: Boolean,
    val role: ButtonType?,
    val onSelectedChange: (Boolean) -> Unit
) : LambdaImpl(3), TriFunction<Modifier, Composer, Int, Modifier> {
    override fun apply(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val indication = composer.consume(LocalIndication)
        // An interaction source is only remembered when the indication is not a ResourceProvider
        val interactionSource = if (indication is ResourceProvider) {
            null
        } else {
            // Composer.Empty marks the first composition, so an EventChannel2 is created and
            // stored there and later compositions reuse the same instance.
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = EventChannel2()
                composer.updateRememberedValue(remembered)
            }
            remembered as EventChannel2
        }

        return c.a(selected, interactionSource, indication, enabled, role, onSelectedChange)
    }
}
