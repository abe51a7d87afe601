/*
 * Shows a page position as a count in parentheses, such as (2/5) for page 2 of 5, followed by a
 * next-chevron icon. Both sit in one row styled from the local theme.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import androidx.compose.foundation.layout.RowScope

/**
 * Page numbers are shown exactly as passed, so zero, or a page above maxPages, appears unchanged.
 */
@Composable
internal fun RowScope.PageCounterRow(
    page: Int,
    maxPages: Int,
    modifier: Modifier = Modifier,
) {
    // Vertical centering keeps the count and the 24dp chevron on one midline, whatever the text
    // height.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "($page/$maxPages)",
            style = LocalTextStyles.current.captionLarge
        )
        // The chevron sits in a 24×24dp area, with a 4dp gap after the count and 16dp trailing
        // space.
        DrawableIcon(
            iconRes = R.drawable.ic_chevron_next_small,
            size = IconSize.Fixed(
                24.dp,
                24.dp
            ),
            contentDescription = null,
            tint = LocalColorScheme.current.onSurfaceVariant,
            modifier = Modifier.padding(start = 4.dp, end = 16.dp)
        )
    }
}
