package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/** A page's collapsing header state, kept across configuration changes by its Saver. */
@Composable
fun rememberCollapsingHeaderState(): CollapsingHeaderState =
    rememberSaveable(saver = CollapsingHeaderState.Saver) { CollapsingHeaderState() }

/**
 * The sports pages' frame: [header] above [content]; the header collapses by the state its page
 * hands it. [isBottomTab]: the page is a bottom tab's root rather than an opened page; both are laid
 * out alike here, the activity's bottom bar sits outside the page.
 */
@Composable
fun CollapsingHeaderLayout(
    isBottomTab: Boolean,
    header: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth()) { header() }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            content(PaddingValues())
        }
    }
}
