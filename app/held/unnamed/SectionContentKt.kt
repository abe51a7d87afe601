/*
 * Lays out a full-width section of fixed height that hosts trending content, using a placeholder
 * built from the page style as its body.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Used when the caller passes no padding: 10 dp above and below.
 */
private val SectionPadding = PaddingValues(vertical = 10.dp)
private val SectionSpacing = 50.dp

@Composable
fun ShowSection(
    items: MutableStateFlag<Matches.Route>,
    modifier: Modifier = Modifier,
    padding: PaddingValues? = null,
    pageStyle: PageStyle = PageStyle.Default,
) {
    // The height is fixed at 50 dp whatever the content; the caller's modifier is applied before
    // the padding, width and height.
    TrendingScreenHost(
        modifier = modifier.then(
            Modifier
                .padding(padding ?: SectionPadding)
                .fillMaxWidth()
                .height(SectionSpacing),
        ),
        items = items,
        content = { PlaceholderContent(pageStyle = pageStyle) },
    )
}
