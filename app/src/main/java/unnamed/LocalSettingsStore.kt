package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The scroll positions store a page hands to its content (a SettingsStore2). */
internal val LocalSettingsStore = staticCompositionLocalOf<ItemBinder> { SettingsStore2() }
