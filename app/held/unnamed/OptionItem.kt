/*
 * Draws a selectable option tile: a rounded, clickable box holding an image or icon above up to
 * two lines of centered text, with a selection marker in the top end corner. OptionItem builds the
 * click behaviour from the SelectionState4 kind. It picks OptionImage or OptionIcon by the
 * ImageSource kind and hands the selection state to SelectionIndicator. SelectionIndicator draws
 * nothing for a Toggle that is neither clickable nor selected, or for a Checkable that is not
 * visible. rowSpacing fixes the height of the tile's content area.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * elevation is the side, in dp, of the square image slot, so the default 40f gives a 40 dp slot;
 * borderColor fills the tile, while backgroundColor is passed on to AppText.
 */
@Composable
fun OptionItem(
    text: ItemState,
    image: ImageSource,
    selection: SelectionState4,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: Float = 40f,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyles.current.titleSmall,
    backgroundColor: Color = LocalAppColors.current.contentPrimary,
    borderColor: Color = LocalAppColors.current.surface,
) {
    Modifier.height(rowSpacing)

    // For a Checkable, toggleable only supplies the checkbox role and checked state, since its
    // change callback is empty; the action is onClick, which shares the selection's interaction
    // source.
    val clickModifier = if (selection is SelectionState4.Checkable) {
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .toggleable(
                value = selection.isChecked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = {}
            )
            .clickable(
                enabled = enabled,
                interactionSource = selection.interactionSource,
                onClick = onClick
            )
    } else {
        // Any other selection kind gets a plain rounded click target with no checkbox semantics.
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(enabled = enabled, onClick = onClick)
    }
    // Disabled items are drawn half transparent
    val contentModifier = clickModifier
        .then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
        .background(borderColor)

    // Caller modifier comes first, then clip, click, fade and fill, then 4 dp padding inside the
    // filled area; because clip precedes background the fill has rounded corners, and because
    // alpha precedes it a disabled tile's fill is faded too.
    Box(modifier = modifier.then(contentModifier.padding(4.dp))) {
        // Fixed height from rowSpacing gives every tile's content area the same 116 dp whatever
        // the text length, with the column centered in it.
        Box(
            modifier = Modifier
                .height(rowSpacing)
                .fillMaxWidth()
                .padding(top = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier.size(elevation.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The when is exhaustive over the two image kinds: Remote loads from a URL,
                    // Icon draws a resource.
                    when (image) {
                        is ImageSource.Remote -> OptionImage(image)
                        is ImageSource.Icon -> OptionIcon(image)
                    }
                }
                // Both text kinds share one layout, at most two centered lines ending in an
                // ellipsis; Formatted text first goes through buildAnnotatedText.
                when (text) {
                    is ItemState.Plain -> AppText(
                        text.text,
                        style,
                        2,
                        Alignment.Center,
                        Modifier
                            .padding(start = 4.dp, top = 8.dp, end = 4.dp)
                            .fillMaxWidth(),
                        Modifier.fillMaxWidth(),
                        backgroundColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    is ItemState.Formatted -> AppText(
                        buildAnnotatedText(text.text),
                        style,
                        2,
                        Alignment.Center,
                        Modifier
                            .padding(start = 4.dp, top = 8.dp, end = 4.dp)
                            .fillMaxWidth(),
                        Modifier.fillMaxWidth(),
                        backgroundColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
            // Declared after the column in the same Box, so the marker is drawn over the content
            // at the top end.
            SelectionIndicator(selection, Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
fun OptionIcon(image: ImageSource.Icon) {
    // The icon is square, image.size on both sides, tinted with the primary content color and
    // hidden from accessibility.
    AppIcon(
        image.iconRes,
        IconSize.Fixed(image.size, image.size),
        LocalAppColors.current.contentPrimary,
        contentDescription = null
    )
}

@Composable
fun OptionImage(image: ImageSource.Remote) {
    // The picture is fixed to image.size and carries the source's own content description.
    NetworkImage(
        image.url,
        Modifier.size(image.size),
        contentDescription = image.contentDescription,
        options = rememberImageOptions(ImagePlaceholder.Value(image.placeholder), 20)
    )
}

@Composable
fun SelectionIndicator(selection: SelectionState4, modifier: Modifier = Modifier) {
    when (selection) {
        is SelectionState4.Toggle -> {
            val isClickable = selection.isClickable
            val isSelected = selection.isSelected
            // A Toggle that is neither clickable nor selected draws nothing at all.
            if (isClickable || isSelected) {
                Box(modifier = modifier.then(Modifier.fillMaxWidth())) {
                    val iconModifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                    var toggleModifier: Modifier = Modifier
                    // Only a clickable toggle gets a tap target with a 13 dp ripple;
                    // remember(selection) keeps the same click lambda until the selection object
                    // changes.
                    if (selection.isClickable) {
                        toggleModifier = Modifier.clickableWithRipple(
                            radius = 13.dp,
                            onClick = remember(selection) { { selection.onClick() } }
                        )
                    }
                    Box(
                        modifier = iconModifier.then(toggleModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        // Selection swaps to the selected icon and the accent color; the 16 dp
                        // icon sits centered in a 24 dp box at the end edge.
                        AppIcon(
                            if (isSelected) selection.selectedIcon else selection.icon,
                            IconSize.Fixed(16.dp, 16.dp),
                            if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.contentPrimary,
                            contentDescription = null
                        )
                    }
                }
            }
        }
        is SelectionState4.Checkable -> {
            // A hidden Checkable draws nothing; otherwise the check indicator sits at the end
            // edge.
            if (selection.isVisible) {
                Box(modifier = modifier.then(Modifier.fillMaxWidth())) {
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        CheckIndicator(selection.isChecked, Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    }
}

/**
 * Used as the fixed height of each tile's content area.
 */
val rowSpacing: Dp = 116.dp
