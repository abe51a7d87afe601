/*
 * Renders a diagnostic card of refresh and API timing values with a button for reporting an issue,
 * or nothing while no state is available. ReportIssueCard reads the current ReportIssueState from
 * the passed State, so a new value recomposes the card. It picks padding by layout and stacks one
 * LabeledText row per value. The button's click handler is built from an AnalyticsLogger obtained
 * through Koin, the layout and the Android context.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import unnamed.AnalyticsLogger.ReportIssueLayout

@Composable
fun ReportIssueCard(
    stateHolder: State<ReportIssueState?>,
    layout: ReportIssueLayout,
) {
    // Returning here while the state is null renders nothing, not even the background Box.
    val state = stateHolder.value ?: return
    // koinViewModel resolves the logger as a ViewModel tied to the current ViewModelStoreOwner, so
    // recompositions reuse one instance.
    val logger: AnalyticsLogger = koinViewModel()
    val context = LocalContext.current
    // The padding is remembered per layout value; the when is used as an expression, so a new
    // ReportIssueLayout entry needs its own branch before this compiles.
    val padding = remember(layout) {
        when (layout) {
            ReportIssueLayout.HomeScreen -> PaddingValues(top = 8.dp)
            ReportIssueLayout.SettingsScreen -> PaddingValues(start = 8.dp, end = 8.dp, bottom = 8.dp)
        }
    }

    Box(
        modifier = Modifier
            .background(LocalColorScheme.current.background)
            .padding(padding),
    ) {
        // Clipping comes before the surface background, so the colour fills only the 4 dp rounded
        // shape; the outer Box shows the screen background in the padded gap around it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .background(LocalColorScheme.current.surface)
                .padding(vertical = 8.dp, horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LabeledText(
                label = "Current time: ",
                state.currentTime,
            )
            LabeledText(
                label = "Refresh every: ",
                "${state.refreshIntervalSeconds} seconds"
            )
            LabeledText(
                label = "Last Api Request time: ",
                state.lastApiRequestTime
            )
            LabeledText(
                label = "Last Api Response update time: ",
                state.lastApiResponseUpdateTime,
            )
            LabeledText(
                label = "Last Api Response value: ",
                state.lastApiResponseValue,
            )
            // The socket row appears only when a socket update time is present.
            state.latestSocketUpdateTime?.let {
                LabeledText(
                    label = "Latest Socket update time: ",
                    it
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            FCButtonXml(
                onClick = ReportIssueClick(
                    analyticsLogger = logger,
                    layout = layout,
                    context = context
                ),
                text = "Report an issue",
            )
        }
    }
}

@Composable
fun LabeledText(label: String, text: String) {
    // SpaceBetween across the full width puts the label at the start of the row and the value at
    // its end.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            style = LocalTypography.current.captionLarge,
        )
        Text(
            text = text,
            style = LocalTypography.current.captionLarge,
        )
    }
}
