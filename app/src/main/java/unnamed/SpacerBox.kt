package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that only takes the room its modifier gives it (Compose's Spacer). */
@Composable
fun SpacerBox(modifier: Modifier = Modifier) {
    Spacer(modifier)
}

/** The same spacer as the restartable calls write it, with the composer passed in. */
object SpacerBox {
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }

    @Suppress("UNCHECKED_CAST")
    fun show(modifier: Modifier, composer: Composer) {
        (spacer as (Modifier, Composer, Int) -> Unit)(modifier, composer, 0)
    }

    fun spacer(modifier: Modifier, composer: Composer) = show(modifier, composer)

    fun draw(modifier: Modifier, composer: Composer) = show(modifier, composer)
}
