/*
 * ViewModel that exposes its source's observed enabled state and forwards banner closing to it.
 */
package unnamed

class ObservableStateViewModel(
    val repository: CompositionKey,
    val getObservableState: EnabledStateSource,
    val navigator: LanguageRepository
) : androidx.lifecycle.ViewModel() {
    val enabled = getObservableState.observeEnabled()

    fun closeConsentBanner() = getObservableState.close()
}
