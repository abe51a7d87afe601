/*
 * Returns the owner's default view-model creation extras when it has a default factory, and
 * CreationExtras.Empty otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun getCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
