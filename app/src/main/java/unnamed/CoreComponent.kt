package unnamed

import android.content.Context
import javax.inject.Provider
import landaZo.core.presentation.flow.zoom.FullScreenImageActivity

/**
 * The comments SDK's dependency graph over the application context, as its screens read it.
 */
class CoreComponentImpl(context: Context) {
    val context: Context = context.applicationContext ?: context

    /** The SDK's manager (its settings), the process's one. */
    val sdkManager = SdkManager.get()

    /** The SDK's stored user preferences (the user id SDKInitializer creates). */
    val userPrefs: landaZo.core.android.preferences.SharedPreferencesManager
        get() = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(context)

    val coreDependencies: CoreDependencies? = CoreDependencies(Provider { sdkManager })

    fun inject(activity: FullScreenImageActivity) {
        activity.owManager = sdkManager
    }
}

/** Holds the one SDK graph, built on first init from the application context. */
object CoreComponentHolder {
    private var component: CoreComponentImpl? = null

    @Synchronized
    fun init(context: Context): CoreComponentImpl =
        component ?: CoreComponentImpl(context).also { component = it }

    fun getComponent(): CoreComponentImpl =
        component ?: throw IllegalStateException("The comments SDK is not initialised")
}

/** What the SDK's screens take from the graph besides their view models: the SDK settings holder. */
class CoreDependencies(val owManagerProvider: Provider<SdkManager>)
