/*
 * Holds three composable lambdas for a ContentScope: a spacer sized from the current spacing
 * value, a full-width 16 dp bar filled with the app background colour, and a spinner.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

internal object ComposableSingletons8 {
    /**
     * Height is read from LocalSpacing during composition, so it follows whatever spacing the
     * enclosing tree provides.
     */
    val spacerContent: @Composable ContentScope.() -> Unit = {
        SpacerBox(Modifier.height(LocalSpacing.current.spacing))
    }

    val paddedBoxContent: @Composable ContentScope.() -> Unit = {
        SpacerBox(
            Modifier.applyInsets(this)
                .background(LocalAppColors.current.backgroundColor, RectangleShape)
                .fillMaxWidth(1f)
                .height(16.dp)
        )
    }

    val progressIndicatorContent: @Composable ContentScope.() -> Unit = {
        spinner()
    }
}
