/*
 * Shows an AppIcon with the given page style inside a HostScreen driven by the pager controller,
 * on a full-width band with a background color and padding.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background

@Composable
fun ShowSurface(
    pager: PagerController<PageTypeList>,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(vertical = 19.dp),
    background: Color = LocalColorScheme.current.surface,
    pageStyle: PageStyle = PageStyle.Default
) {
    // The background is applied before the padding, so the padded area is colored too. The height
    // comes after the padding, so the content gets 250dp and the default 19dp vertical padding
    // makes the whole band 288dp tall.
    HostScreen(
        composable = {    AppIcon(
            pageStyle = pageStyle,
        )
         },
        pagerController = pager,
        modifier = modifier
            .background(
                background,
                RectangleShape
            )
            .padding(padding)
            .fillMaxWidth()
            .height(250.dp)
    )
}
