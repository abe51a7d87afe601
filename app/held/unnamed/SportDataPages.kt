package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Shows the sport data pages for [placeholder], picking the section composable
 * by its subtype:
 * - [AdType2.BottomBanner]: [ShowSection] without vertical padding
 * - [AdType2.PageTypeList]: [ShowSurface] with 24dp vertical padding
 * - [AdType2.PageTypeGrid]: [LoadingOverlay] with 24dp vertical padding
 */
@Composable
fun SportDataPages(
    viewSpec: ViewSpecProvider,
    placeholder: AdType2,
    pageSelected: ValueProvider5<Boolean>,
    modifier: Modifier = Modifier
) {
    val isSelected = pageSelected.value
    // The selection is read here and used as a remember key, so a new controller is built whenever
    // the selection, spec or placeholder changes.
    val layout = remember(viewSpec, placeholder, isSelected) {
        PagerController(viewSpec.layout(), placeholder, pageSelected.value)
    }

    when (placeholder) {
        is AdType2.BottomBanner -> {
            ShowSection(
                controller = layout,
                modifier = modifier,
                padding = PaddingValues(top = 0.dp, bottom = 0.dp),
                style = PageStyle.SportDataPages
            )
        }
        is AdType2.PageTypeList -> {
            // List and grid pages get 24dp of vertical padding and the page background; the bottom
            // banner gets neither.
            ShowSurface(
                controller = layout,
                modifier = modifier,
                padding = PaddingValues(vertical = 24.dp),
                backgroundColor = LocalColorScheme.current.pageBackground(),
                style = PageStyle.SportDataPages
            )
        }
        is AdType2.PageTypeGrid -> {
            LoadingOverlay(
                controller = layout,
                modifier = modifier,
                padding = PaddingValues(vertical = 24.dp),
                backgroundColor = LocalColorScheme.current.pageBackground(),
                style = PageStyle.SportDataPages
            )
        }
    }
}

/**
 * Lays out [content] in a full-size [Column] on a [color] background and
 * places a [SportDataTabRow] in fullscreen style below it.
 */
@Composable
fun SportDataPageHost(
    viewSpec: ViewSpecProvider,
    color: Color,
    pageSelected: ValueProvider5<Boolean>,
    content: @Composable ColumnScope.() -> Unit
) {
    val background = Modifier
        .background(color, RectangleShape)
        .fillMaxSize()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = background
    ) {
        // Content comes first, so with top arrangement the tab row always sits below it.
        content()
        val isSelected = pageSelected.value
        // Keyed on the selection read above, so the tab row controller is rebuilt when the page
        // selection changes.
        val tabRowLayout = remember(viewSpec, isSelected) {
            PagerController(viewSpec.layout(), viewSpec.styleBuilder(), pageSelected.value)
        }
        SportDataTabRow(
            pagerController = tabRowLayout,
            padding = PaddingValues(top = 0.dp, bottom = 0.dp),
            fullscreen = true
        )
    }
}

/**
 * Tab row for sport data, drawn through [ShowSection] on the color scheme's
 * tab row background. The fullscreen variant uses the sport data page style.
 */
@Composable
fun SportDataTabRow(
    pagerController: PagerController<AdType2.BottomBanner>,
    padding: PaddingValues = PaddingValues(top = 8.dp, bottom = 8.dp),
    fullscreen: Boolean = false
) {
    val backgroundColor = if (fullscreen) {
        LocalColorScheme.current.tabRowBackground()
    } else {
        LocalColorScheme.current.tabRowBackground()
    }
    val background = Modifier
        .background(backgroundColor, RectangleShape)

    // Fullscreen uses the sport data page style; otherwise the default page style.
    ShowSection(
        controller = pagerController,
        modifier = background,
        padding = padding,
        style = if (fullscreen) PageStyle.SportDataPages else PageStyle.Default
    )
}
