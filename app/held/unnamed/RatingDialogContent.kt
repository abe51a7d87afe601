/*
 * Renders the body of a rating prompt as a composable callback, with a flag that picks a positive
 * or a negative variant. A header row holds an upper-cased title and a close icon wired to
 * onClose, followed by a divider-tinted icon and a subtitle chosen by the flag. In the positive
 * variant, the star row's selection callback writes into countState. The submit item is enabled
 * only while countState holds a non-null count.
 */
package unnamed

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.editorial.R
import java.util.Locale

class RatingDialogContent(
    val countState: MutableStateFlag<Int?>,
    val visibleState: MutableStateFlag<Boolean>,
    val onClose: () -> Unit,
    val onRatingSelected: (Int) -> Unit,
) : QuadFunction<Subscribable, Boolean> {
    @Composable
    override fun applyQuad(subscribable: Subscribable, isPositive: Boolean) {
        val modifier = Modifier.padding(16.dp).wrapContentHeight()
        // count is read once here and shared by the star animation and the enabled check below.
        val count by countState
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Locale.ROOT keeps the upper-casing independent of the device language, avoiding
                // rules such as Turkish dotted and dotless i.
                val title = stringResource(R.string.component_rating_enjoyingTheApp).uppercase(Locale.ROOT)
                StyledText(
                    text = title,
                    style = ComposeAccessors.currentDimensions.titleStyle(),
                )
                PaddedLabel(
                    drawableId = R.drawable.ic_close,
                    padding = PaddingSpec(16.dp, 16.dp),
                    tintColor = ComposeAccessors.currentColors.contentColor(),
                    modifier = Modifier.clickableArea(onClick = onClose),
                    description = stringResource(R.string.component_accessibility_close),
                )
            }
            SizedTintedIconDefaults(
                modifier = Modifier.padding(top = 16.dp, bottom = 10.dp),
                tint = ComposeAccessors.currentColors.dividerColor(),
            )
            // The same flag picks the subtitle string here and gates the stars below.
            val subtitle = stringResource(if (isPositive) R.string.component_rating_giveUsRating else R.string.component_rating_tellUsWhy)
            StyledText(
                text = subtitle,
                style = ComposeAccessors.currentDimensions.bodyStyle(),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = ComposeAccessors.currentColors.contentColor(),
                textAlign = TextAlign.Center,
            )
            // The rating stars are only shown for the positive variant.
            if (isPositive) {
                val value = count
                // A null count is shown as 0; if the count becomes 4, the value passed to
                // RatingStars steps from 0 up to 4 instead of jumping.
                val animated = animateIntAsState(value ?: 0, label = "IntAnimation").value
                // Keying on countState keeps one setter lambda across recompositions and rebuilds
                // it only if a different state object is passed in.
                val onSelected = remember(countState) { { v: Int -> countState.value = v } }
                RatingStars(animated, onSelected)
            }
            val submit = stringResource(R.string.page_writeToUs_submit)
            val submitModifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            // In the negative variant no stars are drawn, so only a count already stored in
            // countState can enable submit.
            EnabledContainer(
                enabled = count != null,
                ) {
                ToggleItemContent(
                    label = submit,
                    selectedIndex = countState,
                    enabled = visibleState,
                    onSelected = onRatingSelected,
                    modifier = submitModifier

                )
            }
        }
    }

}
