/*
 * Builds a bottom sheet as a Surface with the RADIO_BOTTOM_SHEET test tag, holding a full-width
 * Column that stacks a small bar, a title and the caller's content. The title's style, alignment
 * and width come from a BottomSheetTitleProperties. By default, createSelectionState builds it
 * from the theme's title style. The sheet and bar colors are read from the local color scheme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import unnamed.LocalColorScheme as LocalAppColors
import unnamed.LocalTextStyles as LocalAppTypography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Takes the ColumnScope as a parameter because align(Alignment.CenterHorizontally) is only
 * available inside a column scope; RadioBottomSheet passes its Column's this.
 */
@Composable
fun DrawActionButton(columnScope: ColumnScope) {
    // A 40 by 4 dp bar, 8 dp below the top, clipped to 12 percent rounded corners.
    val paddingValues = Modifier
        .padding(top = 8.dp)
        .size(width = 40.dp, height = 4.dp)
        .clip(RoundedCornerShape(12))
    val buttonColors = LocalAppColors.current.surface

    // Background comes after clip so the color follows the rounded shape.
    val modifiers = paddingValues.background(buttonColors)
    // Centered horizontally inside the surrounding column
    Box(modifier = with(columnScope) { modifiers.align(Alignment.CenterHorizontally) })
}

/**
 * Without fillMaxWidth the Text is only as wide as its content, so textAlign only acts within that
 * width.
 */
@Composable
fun RadioOptionText(text: String, properties: BottomSheetTitleProperties = createSelectionState()) {
    Text(
        text = text,
        style = properties.textStyle,
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .then(if (properties.shouldFillMaxWidth) Modifier.fillMaxWidth() else Modifier),
        textAlign = properties.textAlign,
    )
}

/**
 * The default shape rounds only the top two corners, by 16 dp each, so the sheet's lower edge
 * stays square.
 */
@Composable
fun RadioBottomSheet(
    title: String,
    properties: BottomSheetTitleProperties = createSelectionState(),
    shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier.testTag("RADIO_BOTTOM_SHEET"),
        shape = shape,
        color = LocalAppColors.current.background,
    ) {
        // Order sets the layout: bar, then title, then caller content.
        Column(modifier = Modifier.fillMaxWidth()) {
            DrawActionButton(this)
            RadioOptionText(title, properties)
            content()
        }
    }
}

/**
 * Must be composable because the default textStyle reads a CompositionLocal, which is only allowed
 * during composition.
 */
@Composable
fun createSelectionState(
    textStyle: TextStyle = LocalAppTypography.current.title,
    textAlign: TextAlign = TextAlign.Unspecified,
    fillMaxWidth: Boolean = false,
): BottomSheetTitleProperties =
    BottomSheetTitleProperties(textStyle, textAlign, fillMaxWidth)
