package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import landaZo.core.presentation.flow.zoom.FullScreenImageActivity

/**
 * The comments SDK's dependency graph as its screens read it: the context and the factory that
 * builds their view models.
 */
interface CoreComponent {
    val contextProvider: Provider<Context>
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>
}

/**
 * The graph over the application context. View models are built by the creators registered for
 * their class; a class with no creator is refused.
 */
class CoreComponentImpl(context: Context) : CoreComponent {
    val context: Context = context.applicationContext ?: context

    private val viewModelCreators = mutableMapOf<Class<out ViewModel>, (CoreComponentImpl) -> ViewModel>()

    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val creator = viewModelCreators[modelClass]
                ?: throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
            @Suppress("UNCHECKED_CAST")
            return creator(this@CoreComponentImpl) as T
        }
    }

    override val contextProvider: Provider<Context> = Provider { this.context }
    override val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider { viewModelFactory }

    /** The SDK's manager (its settings), the process's one. */
    val sdkManager = SdkManager.get()

    /** The SDK's stored user preferences (the user id SDKInitializer creates). */
    val userPrefs: landaZo.core.android.preferences.SharedPreferencesManager
        get() = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(context)

    val coreDependencies: CoreDependencies? = CoreDependencies(Provider { sdkManager })

    fun inject(activity: FullScreenImageActivity) {
        activity.owManager = sdkManager
    }

    fun <VM : ViewModel> registerViewModel(type: Class<VM>, creator: (CoreComponentImpl) -> VM) {
        viewModelCreators[type] = creator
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
