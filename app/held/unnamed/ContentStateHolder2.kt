/*
 * Turns a list of page items into a map from each item to a state object built during composition,
 * then publishes that map by replacing contentState. Each branch gets its interactor or repository
 * through Koin injection. A branch either keeps its state with rememberSaveable and then writes
 * the current data back in, or remembers it under keys so that new inputs rebuild it, or builds it
 * anew on each call. Items of any other type map to null. renderContent must run inside
 * composition, and since its remember calls sit in a loop without key blocks, their slots follow
 * the order of the list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import org.koin.compose.koinInject

/**
 * The map in contentState is swapped whole on each renderContent call, so items that leave the
 * list also leave the map.
 */
internal class ContentStateHolder2 {
    // State holder of each page item; null for items without one.
    val contentState = mutableStateOf(persistentMapOf<PageItem, Any?>())

    @Composable
    fun renderContent(
        items: ImmutableList<PageItem>,
        navigateTo: (PageTabType) -> Unit,
        teamIdentity: PageTabType,
    ) {
        val stateMap: Map<PageItem, Any?> = items.associateWith { item ->
            when (item) {
                is PageItem.BettingOdds -> {
                    val data = item.data
                    val onOddsClick = remember(teamIdentity) { oddsClickHandler(teamIdentity) }
                    val bettingInteractor = koinInject<BettingOddsInteractor>()
                    // No fields are reassigned after this call, so the object keeps the data and
                    // click handler from its first creation or from what the saver restored.
                    rememberSaveable(saver = BettingOddsState.saver(bettingInteractor, onOddsClick, data)) {
                        BettingOddsState(bettingInteractor, onOddsClick, data)
                    }
                }

                is PageItem.Commentary -> {
                    val data = item.data
                    val commentaryInteractor = koinInject<MatchCentreInteractor>()
                    val state = rememberSaveable(saver = CommentaryState.saver(commentaryInteractor)) {
                        CommentaryState(commentaryInteractor, data, teamIdentity)
                    }
                    // A restored or earlier state may still hold old values, so the current data
                    // and tab are written into it on every composition.
                    state.commentary.value = data
                    state.selectedTab.value = teamIdentity
                    state
                }

                is PageItem.Formation -> {
                    val data = item.data
                    val homeBadge: ImageUrl = data.home.team.badge
                    val awayBadge: ImageUrl = data.away.team.badge
                    val contentProvider = koinInject<FormationInteractor>()
                    val state = rememberSaveable(
                        saver = FormationStateSaver(data, homeBadge, awayBadge, contentProvider),
                    ) {
                        FormationState(data, homeBadge, awayBadge, contentProvider)
                    }
                    // All three fields are refreshed from the current item, so the badges always
                    // match the formation data.
                    state.formation.value = data
                    state.homeBadge.value = homeBadge
                    state.awayBadge.value = awayBadge
                    state
                }

                is PageItem.Form -> {
                    val data = item.data
                    val resultInteractor = koinInject<MatchCentreInteractor>()
                    val state = rememberSaveable(saver = FormState.saver(resultInteractor, data)) {
                        FormState(resultInteractor, data)
                    }
                    state.form.value = data
                    state
                }

                is PageItem.InjuriesAndSuspensions -> {
                    val interactor = koinInject<MatchCentreInteractor>()
                    // This unkeyed remember keeps one InjuriesState for the slot, and the current
                    // item and navigateTo callback are pushed into it on each pass.
                    val state = remember { InjuriesState(item, navigateTo, interactor) }
                    state.item.value = item
                    state.navigateTo.value = navigateTo
                    state
                }

                is PageItem.KeyEvents -> {
                    val interactor = koinInject<MatchCentreInteractor>()
                    // A new KeyEventsState is built only when item changes by equality; a new
                    // navigateTo or teamIdentity alone keeps the old one.
                    remember(item) { KeyEventsState(item, navigateTo, teamIdentity, interactor) }
                }

                is PageItem.SummaryStandings -> {
                    val onStandingsClick = remember(navigateTo) { standingsClickHandler(navigateTo) }
                    // This result is not remembered, so new table content is created on every
                    // composition; only the click handler is kept until navigateTo changes.
                    LeagueTableContent.create(teamIdentity, onStandingsClick)
                }

                is PageItem.News -> {
                    val newsRepository = koinInject<NewsRepository>()
                    val newsSettings = koinInject<NewsSettings>()
                    val eventHandler = koinInject<MatchCentreInteractor>()
                    // Keyed on teamIdentity only, so a tab change rebuilds the news state and its
                    // click handler, while the mapper and formatter are made once per key.
                    remember(teamIdentity) {
                        NewsState(
                            newsItemMapper(),
                            newsClickHandler(eventHandler, teamIdentity),
                            newsRepository,
                            newsSettings,
                            newsDateFormatter(),
                        )
                    }
                }

                is PageItem.Standings -> {
                    val tableListener = remember<LeagueTableListener> { DefaultLeagueTableListener() }
                    // The single standings table is wrapped in a one-element list on each call,
                    // while the listener above is kept across compositions.
                    LeagueTables.create(persistentListOf(item.data), tableListener)
                }

                is PageItem.Stats -> {
                    val data = item.data
                    val analyticsInteractor = koinInject<MatchCentreInteractor>()
                    remember(data) { StatsState(data, navigateTo, teamIdentity, analyticsInteractor) }
                }

                else -> null
            }
        }
        contentState.value = stateMap.toPersistentMap()
    }
}
