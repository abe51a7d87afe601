/*
 * Renders a section header on a coloured surface. The text is either a generic matches label or a
 * formatted date, upper-cased. compose reads the context and builds the title text. It then lays
 * out a ColoredSurface with insets from the navigation view, horizontal content padding and a
 * rectangular background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nornera.mobile.android.feature.sportsdata.ui.R

internal class SectionTitleContent(
    private val title: DateState,
) {

    @Composable
    @NonRestartableComposable
    fun compose(navigationView: ModifierDecorator) {
        val context = LocalContext.current
        // Keyed on title, so the resource lookup and uppercase run again only when title changes.
        // Kotlin's uppercase() does not depend on the device locale.
        val titleText = remember(title) {
            when (title) {
                is DateState.Empty -> context.getString(R.string.generic_matches)
                is DateState.FormattedDate -> title.formattedDate
            }.uppercase()
        }
        // The surface colour and the background modifier both use the scheme's background colour.
        val contentColor = LocalColorScheme.current.background

        ColoredSurface(
            modifier = Modifier.applyInsets(navigationView)
                .withGraphicsLayerShape(paddingOf(LocalSpacing.current.contentHorizontal))
                .background(
                    color = LocalColorScheme.current.background,
                    shape = Shapes.rectangle,
                ),
            color = contentColor,
        ) {
            Text(text = titleText)
        }
    }
}
