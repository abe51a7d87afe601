/*
 * Shows a modal bottom sheet driven by the given ModalBottomSheetState. Here content fills the
 * sheet, overlay is the screen drawn beneath it, and color tints the scrim over that screen.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.Color

@Composable
public fun ThemedSurface(
  controller: ModalBottomSheetState,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  color: Color = LocalColorScheme.current.scrim,
  overlay: @Composable () -> Unit
) {
  // Square top corners and no elevation for the sheet
  val flat = 0.dp
  ModalBottomSheetLayout(
    sheetContent = {
      Box(modifier = Modifier.fillMaxSize()) {
        // The full-size Box makes the sheet take all the space it is allowed, whatever size
        // content itself asks for.
        content()
      }
    },
    modifier = modifier,
    sheetState = controller,
    sheetShape = RoundedCornerShape(topStart = flat, topEnd = flat),
    sheetElevation = flat,
    sheetBackgroundColor = LocalColorScheme.current.surface,
    scrimColor = color,
    content = overlay,
  )
}
