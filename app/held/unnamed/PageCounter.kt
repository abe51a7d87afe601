package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R

@Composable
internal fun iid.PageCounterRow(
    page: Int,
    maxPages: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "($page/$maxPages)",
            style = TextStyles.captionLarge.value
        )
        // The chevron sits in a 24×24dp area, with a 4dp gap after the count and 16dp trailing
        // space.
        PaddedLabel(
            drawableId = R.drawable.ic_chevron_next_small,
            padding = PaddingSpec(
                width = 24.dp,
                height = 24.dp
            ),
            tint = DMT.LocalColorScheme.current.onSurfaceVariant,
            modifier = Modifier.padding(start = 4.dp, end = 16.dp)
        )
    }
}
