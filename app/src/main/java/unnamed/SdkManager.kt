package unnamed

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import landaZo.common.api.model.customizations.OWTheme

/**
 * The comments SDK's manager (the "owManager" its screens are injected with), one per process: set
 * up at the app's start by SDKInitializer, it builds the SDK graph and holds the UI settings its
 * screens read, the theme and the host's colour customizations.
 */
class SdkManager private constructor() : DefaultLifecycleObserver {
    var appContext: Context? = null

    private val settings = Settings(UiSettings(SdkTheme(), OWTheme()))

    fun getSettings(): Settings = settings

    /** Builds the SDK graph over the application context. */
    fun setup(context: Context) {
        CoreComponentHolder.init(context)
    }

    fun component(): CoreComponentImpl = CoreComponentHolder.getComponent()

    /** The graph's dependencies the SDK's views read (NotificationAvatar: its owManagerProvider). */
    val component: CoreDependencies? get() = CoreComponentHolder.getComponent().coreDependencies

    class Settings(val uiSettings: UiSettings)

    class UiSettings(val theme: SdkTheme, val customizations: OWTheme)

    companion object {
        private val manager: SdkManager by lazy { SdkManager() }

        fun get(): SdkManager = manager

        fun getInstance(): SdkManager = manager
    }
}

/** The SDK settings' readings that screens share. */
object SdkManagerExtensions {
    fun currentTheme(manager: SdkManager): SdkTheme = manager.getSettings().uiSettings.theme

    fun getCustomizations(manager: SdkManager): OWTheme = manager.getSettings().uiSettings.customizations
}
