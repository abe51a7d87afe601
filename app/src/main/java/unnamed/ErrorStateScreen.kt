/*
 * Full-screen error placeholder. A centred column shows a sad-face icon, a heading and two
 * explanatory lines, and a full-width text button at the bottom calls onRetry. Colours and text
 * styles come from composition locals, so the screen follows the current theme, and
 * backgroundColor defaults to the theme background. The caller's modifier is applied before the
 * background, size and padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource

@Composable
public fun ErrorState(modifier: Modifier = Modifier, backgroundColor: Color =
    LocalColorScheme.current.background, onRetry: () -> Unit) {
  // The side padding applies to both children, and the 48.dp bottom padding lifts the retry button
  // off the bottom edge.
  Box(modifier = modifier.then(Modifier.background(backgroundColor).fillMaxSize().padding(start =
      16.dp, end = 16.dp, bottom = 48.dp)), contentAlignment = Alignment.TopStart) {
    // Centred in the padded box; Arrangement.Top stacks the children from the column's top without
    // extra gaps.
    Column(Modifier.align(Alignment.Center).fillMaxWidth(1.0f), Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
      // The icon is decorative, so a null description keeps accessibility services from announcing
      // it.
      DrawableIcon(iconRes = R.drawable.ic_sad_face, size = IconSize.Fixed(100.dp, 92.dp), tint =
          LocalColorScheme.current.iconTint, contentDescription = null)
      // Larger gap between the icon and the heading.
      Spacer(Modifier.size(40.dp))
      Text(text = stringResource(R.string.component_alert_oops), style =
          LocalTextStyles.current.bodySmall, modifier = Modifier.fillMaxWidth(1.0f), textAlign =
          TextAlign.Center)
      Text(text = stringResource(R.string.generic_somethingWentWrong), style =
          LocalTextStyles.current.labelSmall, modifier = Modifier.fillMaxWidth(1.0f), textAlign =
          TextAlign.Center)
      // Small gap between the second line and the page-info caption.
      Spacer(Modifier.size(2.dp))
      Text(text = stringResource(R.string.component_alert_unableToLoadPageInfo), style =
          LocalTextStyles.current.captionSmall, modifier = Modifier.fillMaxWidth(1.0f), textAlign =
          TextAlign.Center)
    }
    // Placed at the bottom of the same box, independent of the column's layout.
    TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(1.0f)) {
      Text(stringResource(R.string.component_alert_refreshThePage), color = LocalColorScheme.current.primary)
    }
  }
}
