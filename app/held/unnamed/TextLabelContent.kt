/*
 * Composable content that draws its label as text with default styling. When the flags mark the
 * call as unchanged and the composer is skipping, the group is skipped and the earlier output is
 * kept.
 */
package unnamed

class TextLabelContent(private val label: String) : TriFunction<ModifierFactory, Composer, Int, Unit> {
    override fun apply(modifier: ModifierFactory, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextComponents.text(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
