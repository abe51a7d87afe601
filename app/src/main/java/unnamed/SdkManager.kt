package unnamed

import landaZo.common.api.model.customizations.OWTheme

/**
 * The comments SDK's settings holder (the "owManager" its screens are injected with): the UI
 * settings its screens read, the theme and the host's colour customizations.
 */
class SdkManager {
    private val settings = Settings(UiSettings(SdkTheme(), OWTheme()))

    fun getSettings(): Settings = settings

    class Settings(val uiSettings: UiSettings)

    class UiSettings(val theme: SdkTheme, val customizations: OWTheme)
}

/** The SDK settings' readings that screens share. */
object SdkManagerExtensions {
    fun currentTheme(manager: SdkManager): SdkTheme = manager.getSettings().uiSettings.theme

    fun getCustomizations(manager: SdkManager): OWTheme = manager.getSettings().uiSettings.customizations
}
