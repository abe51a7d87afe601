package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import landaZo.core.sample.ui.base.BaseFragment

/** Sets a screen's injected members one by one (what CoreComponent.inject sets together). */
object BaseFragmentInjector {
    fun injectResourceProvider(fragment: BaseFragment<*, *>, resourceProvider: ResourceProvider) {
        fragment.resourceProvider = resourceProvider
    }

    /** The resources over the graph's context, given lazily. */
    fun injectContext(fragment: BaseFragment<*, *>, context: LazyWrapper<Context>) = injectResourceProvider(fragment, ResourceProvider(context.get()))

    fun injectViewModelFactory(fragment: BaseFragment<*, *>, factory: ViewModelProvider.Factory) {
        fragment.viewModelFactory = factory
    }
}

/** Makes the SDK's ResourceProvider over a context. */
object ResourceProviderFactory {
    fun create(context: Context): ResourceProvider = ResourceProvider(context)
}
