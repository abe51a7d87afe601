/*
 * Creates each requested view model by passing the Java class of modelClass to ViewModelUtils.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

object ViewModelFactory10 : ViewModelProvider.Factory {
    override fun <T : ClosableViewModel> create(
        modelClass: SelectableOption,
        extras: ExtrasMap
    ): T = ViewModelUtils.createViewModel(modelClass.toJavaClass())
}
