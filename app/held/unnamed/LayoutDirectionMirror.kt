/*
 * Composable modifier transform that reads the layout direction from the composition locals and
 * passes a factor of 1 or -1, together with the modifier, into a graphics call.
 */
package unnamed

object LayoutDirectionMirror : TriFunction<androidx.compose.ui.e, ComposerApi, Int, androidx.compose.ui.e> {
    override fun invoke(modifier: androidx.compose.ui.e, composer: ComposerApi, changed: Int): androidx.compose.ui.e {
        composer.startGroup(130092690)
        // Ordinal 0 maps to 1 and ordinal 1 maps to -1; any other ordinal throws.
        val f =
                when ((composer.consume(UiLocals.layoutDirection) as LayoutDir).ordinal) {
                    0 -> 1.0f
                    1 -> -1.0f
                    else -> throw NoWhenBranchMatchedException()
                }

        // Mirrors horizontally for right-to-left layouts
        val mirrored = androidx.compose.ui.graphics.a.b(modifier, f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 131070)
        composer.endGroup()
        return mirrored
    }
}
