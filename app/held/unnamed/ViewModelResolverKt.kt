/*
 * Builds a ViewModelProvider over the owner's store, choosing the factory and extras in order of
 * precedence, then fetches the instance by key when one is given and by class otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Resolves a [ClosableViewModel] instance for [modelClass] from [viewModelStoreOwner]'s ViewModel
 * store, using [factory] when supplied and the owner's default factory otherwise.
 */
@Composable
fun resolveViewModel(
  modelClass: KClassRef,
  viewModelStoreOwner: ViewModelStoreProvider,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): ClosableViewModel {
  val provider: ViewModelProvider = when {
    // An explicit factory takes precedence and is paired with the caller's extras.
    factory != null -> {
      ViewModelProvider.create(
          viewModelStoreOwner.viewModelStore,
          factory,
          extras,
      )
    }

    // Owners with a default factory use it, still with the caller's extras.
    viewModelStoreOwner is HasDefaultViewModelProviderFactory -> {
      ViewModelProvider.create(
          viewModelStoreOwner.viewModelStore,
          viewModelStoreOwner.defaultViewModelProviderFactory,
          extras,
      )
    }

    else -> {
      // Here the owner has no default factory, so DefaultViewModelFactory is used with
      // CreationExtras.Empty rather than the caller's extras.
      val defaultFactory: ViewModelProvider.Factory = when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelProviderFactory
        else -> DefaultViewModelFactory
      }
      val defaultExtras: CreationExtras = when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
      }
      ViewModelProvider(
          viewModelStoreOwner.viewModelStore,
          defaultFactory,
          defaultExtras,
      )
    }
  }

  // A non-null key lets one store hold several instances of the same class.
  val viewModel = if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
  return viewModel
}
