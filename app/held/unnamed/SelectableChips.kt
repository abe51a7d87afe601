/*
 * Renders one dropdown entry as a single-line chip in one of two layouts: a text column with an
 * optional divider beneath, or a text row with a trailing check icon for selected items.
 * SelectableChip chooses the layout from withDivider and passes its arguments through. Both
 * layouts treat the item type alike: Disabled items get dimmed text and no click handler, and
 * Selectable items carry their own selected flag. Regular items are never shown as selected. Text
 * width stays between compactSize and expandedSize, and expandedSize is also the ripple radius.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

/**
 * Width bounds shared by all chip text: 112dp minimum and 280dp maximum, with longer text cut by
 * an ellipsis.
 */
val compactSize = 112.dp
val expandedSize = 280.dp

@Composable
fun <T> SelectableChip(
    item: DropdownItem<T>,
    onClick: () -> Unit,
    isExpanded: Boolean,
    backgroundColor: Color = LocalColorScheme.current.textColor(),
    isExpandedWidth: Boolean = false,
    withDivider: Boolean = false,
) {
    // isExpanded only matters in the divider layout; the check layout ignores it.
    if (withDivider) {
        ChipBody(item, onClick, isExpanded, backgroundColor, isExpandedWidth)
    } else {
        ChipCheck(item, onClick, backgroundColor, isExpandedWidth)
    }
}


@Composable
fun <T> ChipBody(
    item: DropdownItem<T>,
    onClick: () -> Unit,
    isExpanded: Boolean,
    backgroundColor: Color = LocalColorScheme.current.textColor(),
    isExpandedWidth: Boolean = false,
) {
    // Keyed on the item only, so this is recomputed when a different item is passed; it is true
    // only for a Selectable item flagged as selected.
    val isSelected = remember(item) {
        when (item.type) {
            ItemType2.Regular -> false
            is ItemType2.Selectable -> (item.type as ItemType2.Selectable).isSelected
            is ItemType2.Disabled -> false
        }
    }
    val defaultStyle = LocalTypography.current.chipText()
    val selectedStyle = LocalTypography.current.chipTextSelected()
    // Both styles are read on every composition; only the choice between them is remembered per
    // selection state.
    val textStyle = remember(isSelected) { if (isSelected) selectedStyle else defaultStyle }

    // Disabled items are drawn dimmed
    val contentColor = remember(item.type, backgroundColor) {
        // For example, a Disabled item is drawn at 30% alpha of the given colour here, while
        // ChipCheck uses 70%.
        if (item.type is ItemType2.Disabled) backgroundColor.copy(alpha = 0.3f) else backgroundColor
    }

    var modifier: Modifier = if (isExpandedWidth) Modifier.fillMaxWidth() else Modifier
    // Disabled items get no clickable modifier, so onClick never fires for them and no ripple is
    // shown.
    if (item.type !is ItemType2.Disabled) {
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true, radius = expandedSize),
            onClick = { onClick() },
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Regular items stretch to the full column width; Selectable and Disabled items take only
        // their text's width within the bounds.
        val textModifier = if (item.type !is ItemType2.Selectable && item.type !is ItemType2.Disabled) {
            Modifier.fillMaxWidth().sizeIn(minWidth = compactSize, maxWidth = expandedSize)
        } else {
            Modifier.sizeIn(minWidth = compactSize, maxWidth = expandedSize)
        }
        val horizontalPadding = 16.dp
        val verticalPadding = 10.dp
        Text(
            text = item.text,
            modifier = textModifier.then(
                Modifier.padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            ),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
        // A 1dp divider, inset 16dp on each side, is drawn under Selectable and Disabled items
        // only while isExpanded is false; Regular items never get one.
        if ((item.type is ItemType2.Selectable || item.type is ItemType2.Disabled) && !isExpanded) {
            Spacer(
                Modifier
                    .padding(horizontal = horizontalPadding)
                    .background(LocalColorScheme.current.dividerColor())
                    .fillMaxWidth()
                    .height(1.dp),
            )
        }
    }
}

@Composable
fun <T> ChipCheck(
    item: DropdownItem<T>,
    onClick: () -> Unit,
    backgroundColor: Color = LocalColorScheme.current.textColor(),
    isExpandedWidth: Boolean = false,
) {
    val iconSize = 24.dp
    val iconSpacing = 6.dp

    var modifier: Modifier = if (isExpandedWidth) Modifier.fillMaxWidth() else Modifier
    if (item.type !is ItemType2.Disabled) {
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true, radius = expandedSize),
            onClick = { onClick() },
        )
    }

    val horizontalPadding = 12.dp
    val type = item.type
    val isSelectable = type is ItemType2.Selectable
    val verticalPadding = 8.dp

    // Selectable items use 8dp end padding instead of 12dp, which brings the trailing check icon
    // closer to the edge.
    Row(
        modifier = modifier.padding(
            horizontalPadding,
            verticalPadding,
            if (isSelectable) 8.dp else horizontalPadding,
            verticalPadding,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unselected selectable items keep room for the check icon
        val textModifier = if (isSelectable) {
            // Unselected items reserve 24 + 6 = 30dp at the end, which is the width the spacer and
            // check icon take on a selected item.
            if (!(type as ItemType2.Selectable).isSelected) {
                Modifier
                    .fillMaxWidth()
                    .padding(end = iconSize + iconSpacing)
                    .sizeIn(minWidth = compactSize, maxWidth = expandedSize)
            } else {
                Modifier.sizeIn(minWidth = compactSize, maxWidth = expandedSize)
            }
        } else {
            Modifier.fillMaxWidth().sizeIn(minWidth = compactSize, maxWidth = expandedSize)
        }

        Text(
            text = item.text,
            modifier = textModifier,
            color = if (type is ItemType2.Disabled) backgroundColor.copy(alpha = 0.7f) else backgroundColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyles.current.label,
        )
        // Only a selected Selectable item draws the spacer and the check icon, tinted with the
        // same colour as the text.
        if (isSelectable && (type as ItemType2.Selectable).isSelected) {
            Spacer(Modifier.width(iconSpacing))
            DrawableIcon(R.drawable.ic_check, IconSize.Fixed(iconSize, iconSize), backgroundColor)
        }
    }
}
