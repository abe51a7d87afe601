/*
 * Shows a list of selectable items in a popup that scales and fades in when expanded turns true
 * and fades out when it turns false. DropDownMenu feeds the expanded flag into a remembered
 * transition state and keeps the Popup composed while its current or target state is true.
 * DropDownMenuContent runs that same state through a transition to drive scale and alpha. One
 * TransformOrigin state is given to the position provider through TransformOriginUpdater and read
 * as the scaling origin by the content's graphics layer. Back press and outside taps only call
 * onDismiss, so the caller must set expanded back to false.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy

val DropdownMenuItemHeight: Dp = 48f.dp

@Composable
fun <T> DropDownMenu(
  items: MenuItemList<DropDownItem<T>>,
  expanded: Boolean,
  onDismiss: () -> Unit,
  offset: DpOffset = DpOffset(0.dp, 0.dp),
  backgroundColor: Color = LocalAppColors.current.menuBackground,
  contentColor: Color = LocalAppColors.current.menuContent,
  style: MenuStyle = MenuStyle.Default,
  clippingEnabled: Boolean = false,
  isLarge: Boolean = false
) {
  // Remembered so the state survives recomposition; only the target is reassigned each time, while
  // currentState lags behind until the animation reaches it.
  val expandedState = remember { MutableTransitionState(false) }
  expandedState.targetState = expanded

  // Stays in the composition until the collapse animation has finished
  if (expandedState.currentState || expandedState.targetState) {
    // Starts at Center and is shared with the content below, which reads it on every draw of its
    // graphics layer.
    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
    val density = LocalDensity.current
    val onPositionCalculated = remember { TransformOriginUpdater(transformOriginState) }
    // Built anew on each recomposition so a changed offset or density takes effect.
    val popupPositionProvider = MenuPositionProvider(offset, density, onPositionCalculated)
    Popup(
      popupPositionProvider = popupPositionProvider,
      onDismissRequest = onDismiss,
      properties = PopupProperties(
        focusable = true,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        securePolicy = SecureFlagPolicy.Inherit,
        excludeFromSystemGesture = true,
        clippingEnabled = clippingEnabled
      )
    ) {
      DropDownMenuContent(
        items,
        expandedState,
        transformOriginState,
        onDismiss,
        backgroundColor,
        contentColor,
        style,
        isLarge
      )
    }
  }
}

@Composable
fun <T> DropDownMenuContent(
	items: MenuItemList<DropDownItem<T>>,
	expandedState: MutableTransitionState<Boolean>,
	transformOriginState: MutableState<TransformOrigin>,
	onDismiss: () -> Unit,
	backgroundColor: Color,
	contentColor: Color,
	style: MenuStyle,
	isLarge: Boolean = false
): Unit {
	// Only the Padded style adds padding; Default uses zero on all sides.
	val padding: PaddingValues = remember(style) {
		when (style) {
			is MenuStyle.Padded -> style.padding
			MenuStyle.Default -> PaddingValues(0.dp)
		}
	}
	// Padded menus fill the popup width; others take the intrinsic max width, so the menu is as
	// wide as its widest item.
	val fillWidth: Boolean = remember(style) { style is MenuStyle.Padded }

	val transition = updateTransition(expandedState, "DropDownMenu")
	// On open, scale grows from 0.8 to 1 over 120 ms. On close, it holds for 199 ms and then jumps
	// in 1 ms. For example, while alpha fades from 1 to 0 over 200 ms, the menu stays full size
	// until 199 ms and shrinks only when nearly invisible.
	val scale by transition.animateFloat(
		transitionSpec = {
			if (false isTransitioningTo true) {
				tween(durationMillis = 120, easing = LinearOutSlowInEasing)
			} else {
				tween(durationMillis = 1, delayMillis = 199)
			}
		}
	) { if (it) 1f else 0.8f }
	// Fades in over 30 ms and out over 200 ms; the 200 ms close sets how long the popup stays
	// composed after expanded turns false.
	val menuAlpha by transition.animateFloat(
		transitionSpec = {
			if (false isTransitioningTo true) {
				tween(durationMillis = 30)
			} else {
				tween(durationMillis = 200)
			}
		}
	) { if (it) 1f else 0f }

	var modifier: Modifier = Modifier.padding(padding)
	// Large menus are capped at 400 dp tall, and the vertically scrolling column below lets longer
	// lists scroll inside that cap.
	if (isLarge) {
		modifier = modifier.heightIn(max = 400.dp)
	}
	Surface(
		modifier = modifier.graphicsLayer {
			scaleX = scale
			scaleY = scale
			alpha = menuAlpha
			transformOrigin = transformOriginState.value
		},
		shape = RoundedCornerShape(if (isLarge) 16.dp else 4.dp),
		color = backgroundColor,
		border = if (isLarge) borderStroke(MenuBorderColor, 1.dp) else null,
		elevation = 8.dp
	) {
		Column(
			modifier = (if (fillWidth) Modifier.fillMaxWidth(1f) else Modifier.width(IntrinsicSize.Max))
				.verticalScroll(rememberScrollState())
		) {
			// Each item learns whether it is the last one, compared against the list's lastIndex.
			items.forEachIndexed { itemIndex, item ->
				val lastItem: Boolean = itemIndex == items.lastIndex
				SelectableChips(item, onDismiss, lastItem, contentColor, fillWidth, isLarge)
			}
		}
	}
}
