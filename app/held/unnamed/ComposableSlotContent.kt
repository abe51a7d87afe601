/*
 * Composable lambda wrapper that calls content with slot and zero flags, but skips the group when
 * the low two flag bits equal 2 while the composer is skipping.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableSlotContent(
    val content: h97<z21, Composer, Int, Unit>,
    val slot: a31
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) != 2 || !composer.skipping) {
            content.m(slot, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }

    }

}
