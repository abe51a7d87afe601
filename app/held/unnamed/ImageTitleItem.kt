/*
 * Renders one selectable competition row as a rounded-top card. The card holds a clickable header
 * with a small image and an uppercased title, plus a thin indicator shown only when the item is
 * selected. Shared dp constants set the spacing.
 */
@file:JvmName("ImageTitleItem")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

val smallGap = 4.dp
val sectionGap = 8.dp
val contentPadding = 10.dp
val imageSize = 24.dp
/**
 * iconSize, presetPadding and dividerThickness are aliases, so changing imageSize, sectionGap or
 * hairline also changes them.
 */
val iconSize = imageSize
val presetPadding = sectionGap
val cornerRadius = 12.dp
val hairline = 1.dp
val compactGap = 7.dp
val dividerThickness = hairline

@Composable
fun ImageTitleItem(item: CompetitionCard, isSelected: Boolean, onClick: (CompetitionCard) -> Unit) {
    // The click lambda is rebuilt only when item changes, so clickable receives the same instance
    // across recompositions.
    val onItemClick = remember(item) { { onClick(item) } }
    // This strip in the background colour separates stacked rows by sectionGap.
    Spacer(
        Modifier
            .height(sectionGap)
            .fillMaxWidth()
            .background(LocalColorScheme.current.background),
    )
    // Painting the background before the clip fills the cut-away top corners with the background
    // colour, while the surface shows inside the rounded shape. The traversal group keeps
    // screen-reader focus moving through this card's children together.
    Column(
        modifier = Modifier
            .background(LocalColorScheme.current.background)
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(LocalColorScheme.current.surface)
            .semantics(mergeDescendants = false) { isTraversalGroup = true },
    ) {
        // Only the header area is clickable; the selection indicator below it is not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onItemClick),
        ) {
            Spacer(Modifier.height(smallGap))
            HeaderImage(
                url = item.imageUrl,
                label = remember(item.name, item.areaName) {
                    // For example, name "Cup" with areaName "Spain" gives "CUP (Spain)", while a
                    // null or empty areaName gives just "CUP".
                    if (item.areaName.isNullOrEmpty()) {
                        item.name.uppercase()
                    } else {
                        "${item.name.uppercase()} (${item.areaName})"
                    }
                },
            )
            Spacer(Modifier.height(smallGap))
        }
        if (isSelected) {
            // dividerThickness (1dp) is passed as the size, so the indicator is a hairline tinted
            // with the background colour.
            SizedTintedIcon(
                modifier = Modifier.padding(horizontal = contentPadding),
                size = dividerThickness,
                tint = contentColor(),
            )
        }
    }
}

/**
 * Lays out a 24dp rounded image, an 8dp gap and a label kept to one line, cut with an ellipsis
 * when too long.
 */
@Composable
fun HeaderImage(url: ImageUrl, label: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FallbackImage(
            url = url,
            modifier = Modifier.size(imageSize),
            shape = ImageShape.Rounded(4),
        )
        Spacer(Modifier.width(presetPadding))
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTypography.current.label,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * Returns the scheme's background colour, the same colour used behind each card.
 */
@Composable
fun contentColor(): Color = LocalColorScheme.current.background
