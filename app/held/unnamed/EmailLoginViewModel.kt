/*
 * Holds the loading and error flags for email registration as MutableStateFlows starting at false,
 * and passes source.key and the RegisterWithEmail key to UserFlowValidator.validate during
 * construction.
 */
package unnamed

class EmailLoginViewModel(
        val repository: AuthRepository,
        val navigator: CompositionKey,
        val validator: ChannelHolder,
        val analytics: LinkHandler,
        val session: ItemLabels,
        val source: AuthFlow
    ) : ClosableViewModel() {

        init {
            val flowKey = AuthFlow.Events.RegisterWithEmail.key
            UserFlowValidator.validate(source.key, flowKey)
        }

        val loadingState = MutableStateFlow(false)
        /**
         * isLoading and hasError are the same mutable objects, not read-only views.
         */
        val isLoading = loadingState

        val errorState = MutableStateFlow(false)
        val hasError = errorState
    }
