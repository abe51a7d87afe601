/*
 * Application class that holds its collaborators as synchronized lazy values, each built on first
 * access, and wires them up in onCreate. Koin starts first. The stored theme is applied next, then
 * two process lifecycle observers are added. After that the initializer runs, the readiness
 * sources are started outside tests, the consent manager is published, and an app_open event is
 * logged. Configuration changes go to the locale holder.
 */
package unnamed

import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class MainApplication : Application() {
    val settings: Lazy<CombinedReadiness> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CombinedReadinessProvider(this))
    val initializer: Lazy<AppInitializer3> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StartupInitializerProvider(this))
    val analytics: Lazy<ServiceHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceHolderProvider(this))
    val consent: Lazy<ConsentManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConsentManagerProvider(this))
    val session: Lazy<ThemeController> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ThemeControllerProvider(this))
    val locale: Lazy<ConfigHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigHolderProvider(this))
    val notifications: Lazy<DebugSettings> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DebugSettingsProvider(this))

    final override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Reading locale.value here builds the holder if onCreate has not already done so.
        locale.value.apply(configuration)
    }

    final override fun onCreate() {
        super.onCreate()

        // Koin is started before any lazy value is read.
        startKoin {
            androidContext(this@MainApplication)
            modules(appModules)
        }

        val themeController = session.value
        // The applied flag makes the night mode set at most once per controller.
        if (!themeController.applied) {
            // Maps the stored theme mode to the night mode value.
            AppCompatDelegate.setDefaultNightMode(
                when (themeController.state.value.ordinal) {
                    0 -> 2
                    1 -> 1
                    2 -> -1
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            themeController.applied = true
        }

        val processOwner = ProcessLifecycleOwner.get()
        processOwner.lifecycle.addObserver(
            AppLifecycleObserver(analytics.value)
        )

        // On every process resume, the notifications holder is told the app came back.
        processOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                notifications.value.onAppResumed()
            }
        })

        initializer.value.initialize(this)
        // Zendesk Support, with the account the settings name; without them a Contact us send fails.
        ZendeskAccount.setUp(this)

        val deps = settings.value
        // In test environments, none of the readiness sources are initialized.
        if (!deps.environment.isTest()) {
            deps.sources.forEach { it.initialize(this) }
        }

        val consentValue = consent.value
        // The manager and the cleared cache are written under the ConsentStore class lock, so code
        // locking the same class sees both together.
        synchronized(ConsentStore::class.java) {
            ConsentStore.manager = consentValue
            ConsentStore.cachedValue = null
        }

        val serviceValue = analytics.value.service
        // This is logged last, after all the setup above.
        serviceValue.logEvent("app_open", emptyMap())
    }
}
