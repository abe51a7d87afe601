/*
 * Maps the selected edition to its betting disclaimers by matching the edition code against the
 * remote config's list, and exposes the result as a StateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/** The betting disclaimers the remote config's betting_disclaimers gives the selected edition. */
open class BettingViewModel(private val appConfig: RemoteConfig, editionProvider: EditionProvider) : BaseBettingViewModel() {
    /**
     * An edition missing from the config gives null; with duplicate codes, the first match wins.
     */
    private fun disclaimersOf(state: EditionState): BettingDisclaimers? =
        appConfig.bettingArticleDisclaimers.editions.find { it.code == state.edition.code }
            ?.let { BettingDisclaimers(textFooter = it.textFooter, textHeader = it.textHeader) }

    /**
     * Seeded with the current edition's disclaimers, so a value is there before the first mapped
     * emission.
     */
    override val disclaimers: StateFlow<BettingDisclaimers?> = editionProvider.editionState()
        .map(::disclaimersOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, disclaimersOf(editionProvider.editionState().value))
}
