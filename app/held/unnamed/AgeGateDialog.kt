/*
 * Shows a full-screen age-confirmation dialog over a contrast-colored backdrop. One remembered
 * ConsentState drives it. While it is Initial, the dialog shows two answer buttons and a footer.
 * Either tap sets Clicked(true or false), reports the answer to the age-gate service, swaps the
 * title and hides the buttons. The same change flips isClicked, which lets the dialog be dismissed
 * and starts a five-second timer ending in the analytics page-exit call, the same call a dismiss
 * request makes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.nornera.mobile.android.feature.betting.ui.R

import kotlinx.coroutines.delay

@Composable
fun AgeGateDialog() {
    Box(Modifier.background(BaseColors.contrast).fillMaxSize()) {
        val ageGateService: AgeGateService = service()
        val analyticsService: AnalyticsService = service()
        val context = LocalContext.current

        val resources = context.resources
        // The state is remembered without a key, so it survives recomposition but starts again at
        // Initial whenever the dialog re-enters composition.
        var userInputState by remember { mutableStateOf<ConsentState>(ConsentState.Initial) }
        // Keyed on userInputState, so it is recomputed only when the state changes, and it turns
        // true after either button is tapped.
        val isClicked = remember(userInputState) { userInputState is ConsentState.Clicked }
        // The title is resolved through context resources because remember's calculation block is
        // not composable and cannot call stringResource; for example, Clicked(false) yields the
        // betting-not-allowed message.
        val currentTitleText = remember(userInputState) {
            val titleRes = when (val currentState = userInputState) {
                is ConsentState.Clicked -> if (currentState.isAccepted) R.string.component_ageGate_message_thanksForYourInput else R.string.component_ageGate_message_bettingNotAllowed
                ConsentState.Initial -> R.string.component_ageGate_title
            }
            resources.getString(titleRes)
        }

        val primary = LocalColorPalette.current.primary

        // Once the user has answered, the dialog closes itself after five seconds
        LaunchedEffect(isClicked) {
            // The effect restarts each time isClicked changes, and the run for the Initial state
            // returns at once, so the timer only runs after an answer.
            if (isClicked) {
                delay(5000L)
                // If the dialog leaves composition within the five seconds, the coroutine is
                // cancelled and this call is never made.
                analyticsService.dontRememberTrackPageExit()
            }
        }

        // Back press and outside taps dismiss the dialog only after an answer. The final false
        // disables the platform default width, so the Column's own padding sets the width.
        ComposeDialog(
            onDismissRequest = { analyticsService.dontRememberTrackPageExit() },
            properties = DialogProperties(isClicked, isClicked, SecureFlagPolicy.Inherit, false)
        ) {
            Column(
                Modifier.padding(horizontal = 24.dp).clip(RoundedCornerShape(4.dp)).fillMaxWidth().background(appColors().dialogBackground).padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextSurface(
                    text = currentTitleText,
                    style = appTypography().title,
                    modifier = Modifier.fillMaxWidth(),
                    color = appColors().textPrimary,
                    textAlign = TextAlign.Center
                )
                // Once the state is Clicked, only the title remains in the dialog.
                if (userInputState == ConsentState.Initial) {
                    HorizontalDivider(modifier = Modifier.height(24.dp))
                    Box(
                        Modifier.clip(RoundedCornerShape(2.dp)).background(appColors().buttonBackground).fillMaxWidth().defaultMinSize(minHeight = 48.dp).clickable {
                            // The state changes before the service is told, so the thanks title
                            // shows even while the service call runs.
                            userInputState = ConsentState.Clicked(true)
                            ageGateService.onAgeConfirmed(true)
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        TextSurface(
                            text = stringResource(R.string.component_ageGate_cta_above24yo),
                            style = appTypography().button,
                            color = BaseColors.contrast,
                            textAlign = TextAlign.Center
                        )
                    }

                    HorizontalDivider(modifier = Modifier.height(16.dp))

                    Box(
                        Modifier.border(1.dp, primary, RoundedCornerShape(2.dp)).fillMaxWidth().defaultMinSize(minHeight = 48.dp).clickable {
                            // A refusal is still reported to the service, with false, and it
                            // switches the title to the not-allowed message.
                            userInputState = ConsentState.Clicked(false)
                            ageGateService.onAgeConfirmed(false)
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        TextSurface(
                            text = stringResource(R.string.component_ageGate_cta_below24yo),
                            style = appTypography().button,
                            color = primary,
                            textAlign = TextAlign.Center
                        )
                    }

                    HorizontalDivider(modifier = Modifier.height(16.dp))

                    TextSurface(
                        text = stringResource(R.string.component_ageGate_footer),
                        style = appTypography().caption,
                        modifier = Modifier.fillMaxWidth(),
                        color = appColors().textPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
