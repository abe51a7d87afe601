package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier

/** A spacer of [modifier]'s size, for callers in Compose's compiled form. */
object SpacerViews {
    fun spacer(modifier: Modifier, composer: Composer) = composer.content(1_140_283_471) { Spacer(modifier) }
}
