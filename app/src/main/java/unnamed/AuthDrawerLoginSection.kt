/*
 * Shows a RadioBottomSheet titled with loginLabel. Its properties are built from the captionLarge
 * text style, centered alignment and true. The sheet holds a 22 dp spacer and, only when
 * shouldShowAuthDrawerButton is true, a full-width login/create-account label that calls
 * onLoginClicked, followed by an 80 dp spacer.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import unnamed.LocalTextStyles as LocalAppTypography
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource

@Composable
fun AuthDrawerLoginSection(
    loginLabel: String,
    shouldShowAuthDrawerButton: Boolean,
    onLoginClicked: () -> Unit,
) {
    RadioBottomSheet(
        title = loginLabel,
        properties = createSelectionState(
            LocalAppTypography.current.captionLarge,
            TextAlign.Center,
            true,
        ),
    ) {
        Spacer(modifier = Modifier.height(22.dp))

        // When this is false, the sheet holds only the 22 dp spacer, so the 80 dp bottom gap
        // disappears along with the label.
        if (shouldShowAuthDrawerButton) {
            ClickableLabel(
                text = stringResource(R.string.component_auth_drawer_loginCreateAccount),
                onClick = onLoginClicked,
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
