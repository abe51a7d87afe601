/*
 * Runs one of two actions chosen by kind. Kind 0 asks a page-state view model to load the next
 * page, and any other kind logs a team click from a player header and then opens that team.
 * receiver and event are cast per kind, so for kind 0 callers must pass a PageStateViewModel and a
 * FeedRequest. For other kinds they must pass PlayerDetails, which may be null, and a
 * PlayerPageTab. Each path returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ConditionalEffect
    implements Function0
{

    public final int kind;
	public final Object receiver;
    public final Object event;

    public ConditionalEffect(int kind, Object receiver, Object event)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.event = event;
    }

    @Override
    public final Object invoke()
    {
        Object obj = null;
        switch (kind)
        {
        case 0:
            PageStateViewModel pageStateViewModel = (PageStateViewModel)receiver;
			FeedRequest feedRequest = (FeedRequest)event;
            pageStateViewModel.getClass();
            // Loading starts only when the current load state is not one of the terminal states
            // and the request is a next-page request; in every other case the call does nothing.
            if(!CollectionsKt.contains((Iterable)PageStateViewModel.terminalStates, pageStateViewModel.loadState) && (feedRequest instanceof FeedRequest.LoadNextPageParams)){
				CoroutineLauncher.launch(ViewModelScopes.scopeOf(pageStateViewModel), null, null, new LoadNextPageTask(pageStateViewModel, feedRequest, null), 3);
			}
            return Unit.INSTANCE;

        default:
            PlayerDetails playerDetails = (PlayerDetails)receiver;
            PlayerPageTab playerPageTab = (PlayerPageTab)event;
            float headerSize = PlayerHeaderDefaults.size;
            // Without player details or a team on them, nothing is logged or opened.
            if (playerDetails != null) {
                SportsDataTeam team = playerDetails.team;
                if (team != null) {
                    Object obj1 = null;
                    // A failed lookup is swallowed and leaves the logger null, so the click still
                    // goes on to navigation, just without the analytics event.
                    try {
                        obj1 = KoinLookup.get(PlayerPageLogger.class);
                    } catch (Exception exception) {}
                    PlayerPageLogger playerPageLogger = (PlayerPageLogger)obj1;
                    if (playerPageLogger != null) {
                        // The event carries three parameters: the screen name derived from the
                        // tab, the player id and the player's local name.
                        Pair[] pairs = new Pair[3];
                        String screenName = PlayerPageLogger.screenNameOf(playerPageTab);
                        pairs[0] = new Pair<>("screen_name", screenName);
                        String playerId = playerDetails.player.id;
                        pairs[1] = new Pair<>("player_id", playerId);
                        pairs[2] = new Pair<>("player_local_name", playerDetails.localName);
                        Map map = MapUtils.mapOf(pairs);
                        playerPageLogger.analytics.logEvent("player_header_team_click", map);
                    }
                    try {
                        // Same pattern as the logger: if the navigator cannot be resolved,
                        // navigation is silently skipped.
                        obj = KoinLookup.get(TeamNavigator.class);
                    } catch (Exception exception) {}
                    TeamNavigator teamNavigator = (TeamNavigator)obj;
                    if (teamNavigator != null) {
                        // The team is opened by its uuid, and the team object is passed along with
                        // it.
                        TeamNavigator.Defaults.openTeam(teamNavigator, team.uuid, team, null, true, 12);
                    }
                    return Unit.INSTANCE;
                }
            }
			return Unit.INSTANCE;
        }
    }

}
