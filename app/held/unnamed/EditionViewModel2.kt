package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

class EditionViewModel2(
    private val dispatchers: CoroutineDispatchers,
    private val editionRepository: EditionRepositoryHolder,
    private val matchRepository: MatchRepositoryHolder,
    private val navigator: Navigator,
    private val analytics: Analytics,
) : ClosableViewModel() {

    var currentPayload: ArticleDetailPayload? = null

    private val followToggleState = MutableStateFlowFactory.create(false)
    val followToggle = followToggleState

    private val tabStateFlow = MutableStateFlowFactory.create<TabState>(TabState.Loading)
    val tabState = tabStateFlow

    suspend fun fetchEdition(payload: ArticleDetailPayload) {
        // The payload's edition code is turned into an Edition before the lookup.
        val result = editionRepository.fetch(payload.uuid, payload.type, Edition.fromCode(payload.edition))
        val onSuccess = EditionLoadedHandler(this)
        when (result) {
            is DataResult.Error -> {
                // Retries the compare-and-set until Failed is stored, so a value written
                // concurrently is overwritten rather than left in place.
                while (true) {
                    val current = tabStateFlow.value
                    if (tabStateFlow.compareAndSet(current, TabState.Failed)) {
                        break
                    }
                }
            }
            is DataResult.Success -> onSuccess.invoke(result.value)
        }
    }
}
