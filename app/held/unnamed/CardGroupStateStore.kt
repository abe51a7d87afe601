/*
 * Turns a search parse result into a UI data state. toState picks the state variant from the kind
 * of result, and mapToCards turns the teams, competitions or players of the chosen category into
 * uniform card items. mutableState holds the current state, and state exposes that same flow
 * object.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

public class CardGroupStateStore(
    val cardRepository: CoroutineDispatchers,
    val loadCards: CardsLoader,
    val cardMapper: ListStore,
    val presenter: CardPresenter,
    val pageLoader: PageLoader,
    val groupMapper: CompositionKey,
    val visibilityRules: Holder,
    val analytics: AnalyticsTracker6,
    val errorReporter: ErrorReporter,
    val cardStore: CardStore,
    val navigator: RequestHandler2,
) : KeyedStore() {
    val loadStarted = AtomicBoolean(false)
    /**
     * Starts as FreshDataLoaded with empty options, so collectors see a loaded state before any
     * search result arrives.
     */
    val mutableState: MutableStateFlow<DataState> =
        MutableStateFlowFactory.create(DataState.FreshDataLoaded(DefinitionOptions.EMPTY))
    val state: MutableStateFlow<DataState> = mutableState

    /**
     * Empty and TooShortInput both give DefaultDataLoaded, and only Success gives FreshDataLoaded.
     * Pending gives Loading and maps no cards.
     */
    fun toState(
        parseResult: ParseResult,
        category: SearchCategory,
    ): DataState =
        when (parseResult) {
            is ParseResult.Empty -> DataState.DefaultDataLoaded(mapToCards(parseResult, category))
            is ParseResult.Success -> DataState.FreshDataLoaded(mapToCards(parseResult, category))
            is ParseResult.TooShortInput -> DataState.DefaultDataLoaded(mapToCards(parseResult, category))
            ParseResult.Pending -> DataState.Loading
        }

    fun mapToCards(
        result: ParseResult.HasValues,
        category: SearchCategory,
    ): ArrayList<CardItem> {
        val results = result.values
        // Branches on the category's ordinal: 0 takes teams, 1 competitions and 2 players. Only
        // competitions carry a subtitle; the other kinds pass null. Any other ordinal throws
        // NoWhenBranchMatchedException.
        return when (category.ordinal) {
            0 -> results.teams.mapTo(ArrayList<CardItem>()) { team ->
                CardItem(team.id, team.key.value, team.name, team.imageUrl, null)
            }

            1 -> results.competitions.mapTo(ArrayList<CardItem>()) { competition ->
                CardItem(
                    competition.id,
                    competition.key.value,
                    competition.name,
                    competition.imageUrl,
                    competition.subtitle,
                )
            }

            2 -> results.players.mapTo(ArrayList<CardItem>()) { player ->
                CardItem(player.id, player.key.value, player.name, player.imageUrl, null)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
