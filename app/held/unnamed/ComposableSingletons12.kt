/*
 * Defines a composable SectionScope lambda that emits a SpacerBox styled as a card top: inset by
 * the screen padding, rounded only at its top corners and filled with the section background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

val roundedTopSection: @Composable SectionScope.() -> Unit = {
    SpacerBox(
        Modifier.padding(horizontal = AppTheme.spacing.screenPadding)
            .clip(RoundedCornerShape(topStart = AppTheme.spacing.cornerRadius, topEnd = AppTheme.spacing.cornerRadius))
            .background(AppTheme.colors.sectionBackground, SectionShape)
            .padding(start = SectionContentPadding, end = SectionContentPadding, bottom = 16.dp)
            .fillMaxWidth(),
    )
}
