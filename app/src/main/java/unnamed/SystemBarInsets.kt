package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.graphics.Insets

/** The system bars' insets in pixels; BottomNav pads its tabs above [navigationBar]. */
class SystemBarInsets(val navigationBar: Insets = Insets.NONE)

val LocalSystemBarInsets = staticCompositionLocalOf { SystemBarInsets() }
