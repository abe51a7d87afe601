/*
 * Holds the edition feed items and reloads them on the IO dispatcher through EditionsRefresh when
 * the selected edition changes or nothing has loaded yet. getFlow combines that list with the
 * flags and the observed config.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class EditionViewModel(
    val editionProvider: Config2,
    val settingsRepository: EditionRemoteApi,
    val userRepository: Worker,
    override val flagsRepository: FlagsRepository,
    val configRepository: FeedbackWidget2,
    val dispatcher: CoroutineDispatchers,
    val scope: ViewModelDependencies,
) : DataSource3() {

    val editionsState = MutableStateFlow<List<FeedItem2>>(emptyList())
    var refreshing = false
    /**
     * This is a snapshot taken at construction. load compares it with the provider's current
     * edition to detect a switch.
     */
    var currentEdition: Edition = editionProvider.state.value.edition
    override suspend fun load(): DataResult<Unit, FetchError.Failure> {
        val newEdition = editionProvider.state.value.edition
        val isEditionModified = currentEdition != newEdition
        // Remember the new edition; a changed edition forces a refresh
        if (isEditionModified) {
            currentEdition = newEdition
        }
        // An empty list starts a load only while no refresh is flagged as running. An edition
        // change reloads even during one.
        val shouldRefreshData = editionsState.value.isEmpty() && !refreshing
        return if (isEditionModified || shouldRefreshData) {
            withContext(dispatcher.io, EditionsRefresh(this))
        } else {
            DataResult.Success(Unit)
        }
    }

    override suspend fun refresh(): DataResult<Unit, FetchError.Failure> =
        when (refreshing) {
            // A refresh that is already running is not started again, and the call just reports
            // success.
            true -> DataResult.Success(Unit)
            else -> withContext(dispatcher.io, EditionsRefresh(this))
        }



    override fun getFlow(): Flow<FeedResult<Editions>> {
        // flowOn moves the upstream combining work onto the background dispatcher, whatever
        // context collects it.
        return scope.editionsFeed(editionsState, flagsRepository.flags, configRepository.observeConfig())
            .flowOn(dispatcher.background)
    }


}
