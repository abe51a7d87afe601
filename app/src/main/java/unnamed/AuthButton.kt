/*
 * Draws a full-width login or registration button for one authentication method, showing the
 * method's icon and a localized title that names it. Which title string is used depends on the
 * screen mode. While loading, the row is drawn at half opacity, clicks are disabled and a progress
 * spinner sits centered over it in the same box. A click reports the button's method back through
 * onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.authentication.ui.R

@Composable
fun AuthButton(
    method: AuthMethod,
    screenMode: AuthScreenMode,
    onClick: (AuthMethod) -> Unit,
    loading: Boolean = false
) {
    // Only the resources are kept, since the title is read from string resources inside remember.
    val context = LocalContext.current.resources
    // The screen mode and the method are keys; the title is rebuilt when either changes.
    val title = remember(screenMode, method) {
        // The when is used as a value with no else branch, so a new AuthScreenMode value needs its
        // own title case here.
        when (screenMode) {
            AuthScreenMode.Registration -> context.getString(R.string.page_auth_register_registerWith, method.displayName)
            AuthScreenMode.Login -> context.getString(R.string.page_auth_login_loginWith, method.displayName)
        }
    }

    // A box stacks its children, so the spinner below overlays the row instead of sitting beside
    // it.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The first two lambdas supply the icon and a one-line, ellipsized title. Modifier order
        // matters: clip comes before background so the fill keeps the rounded corners, and padding
        // comes after clickable so the padded area still takes clicks.
        IconLabelRow(
            { DrawableIcon(method.icon, IconSize.Fixed(28.dp, 28.dp), AuthButtonColors.contentColor, Modifier, null) },
            {
                TextCompose(
                    text = title,
                    style = AppTheme.typography.buttonLabel,
                    modifier = Modifier.wrapContentWidth(),
                    color = AuthButtonColors.contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            {},
            Modifier
                .graphicsLayer { alpha = if (loading) 0.5f else 1f }
                .clip(RoundedCornerShape(4))
                .background(AuthButtonColors.backgroundColor, RectangleShape)
                .fillMaxWidth()
                .clickable(enabled = !loading, onClick = { onClick(method) })
                .padding(horizontal = 12.dp, vertical = 10.dp),
            Alignment.CenterVertically
        )
        // The spinner appears only while loading, on top of the dimmed, disabled row.
        if (loading) {
            CircularProgressIndicator(Modifier.size(32.dp))
        }
    }
}
