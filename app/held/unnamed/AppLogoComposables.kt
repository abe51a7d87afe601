/*
 * Renders the app logo icon inside a fixed-padding label tinted with the theme's logo color, with
 * 4 dp of vertical spacing.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

@Composable
fun appLogo() {
    paddedLabel(
        iconRes = R.drawable.ic_spox_logo,
        padding = PaddingSpec.Fixed(42, 32),
        backgroundColor = LocalAppColors.current.logoTint(),
        modifier = Modifier.padding(vertical = 4.dp),
        contentDescription =
            stringResF2(
                R.string.component_accessibility_appLogo,
                stringRes2(R.string.app_name),
            ),
    )
}
