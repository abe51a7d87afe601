/*
 * Moves favourites stored as JSON text in preferences into the newer followed-items flow, in two
 * steps with separate flags. execute reads both flags from migrationContext.analytics. It decodes
 * the three legacy keys into match, team and competition id lists. It reports those lists as
 * events plus a non-fatal log when the reported flag is false. When the migration flag is false,
 * it sets that flag and starts MigrateOldFollowedContinuation on the network client with the three
 * lists.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

class FavoritesMigration(
    private val favoritesStorage: LiveScoresPreferences,
    private val migrationContext: ConversationDependencies,
) : Action3 {

    override fun execute() {
        val analytics = migrationContext.analytics
        val isMigrationPerformed =
            analytics.getBoolean("WAS_FOLLOWED_MIGRATION_PERFORMED", false)
        val wasDataUsedForAnalytics =
            analytics.getBoolean("WAS_LEGACY_FOLLOWED_SEND_TO_ANALYTICS", false)

        // Exits only when both steps are done; if just one flag is set, the legacy data is still
        // read and the other step runs.
        if (isMigrationPerformed && wasDataUsedForAnalytics) return

        // Old string based data
        val sp = favoritesStorage.prefs
        val encodingConfig = favoritesStorage.json.uiState
        val legacyMatches = sp.getString("Favorite_Match", null) ?: ""
        // Any SerializationException becomes null and so an empty id list. Only the keys of the
        // first non-empty inner map become match ids; e.g. {a:{}, b:{"1":"x","2":"y"},
        // c:{"3":"z"}} gives ["1","2"] before filterByLength.
        val matchMap = try {
            encodingConfig.decodeValue(
                encodingConfig.serializersModule.serializer(typeOf<Map<String, Map<String, String>>?>()),
                legacyMatches,
            )
        } catch (e: SerializationException) {
            null
        } as Map<String, Map<String, String>>?
        val matchIds = matchMap?.values?.firstOrNull { it.isNotEmpty() }?.keys?.toList()
            ?.let { LiveScoresPreferences.filterByLength(it) } ?: ArrayList()

        val legacyTeams = sp.getString("Favorite_Team", null) ?: ""
        // An absent key or undecodable text for teams, and likewise for competitions below, yields
        // an empty list rather than an error.
        val teams = try {
            encodingConfig.decodeValue(
                encodingConfig.serializersModule.serializer(typeOf<List<String>>()),
                legacyTeams,
            )
        } catch (e: SerializationException) {
            null
        } as List<String>?
        val teamIds = teams?.let { LiveScoresPreferences.filterByLength(it) } ?: ArrayList()

        val legacyCompetitions =
            sp.getString("Competition_Favorite", null) ?: ""
        val competitions = try {
            encodingConfig.decodeValue(
                encodingConfig.serializersModule.serializer(typeOf<List<String>>()),
                legacyCompetitions,
            )
        } catch (e: SerializationException) {
            null
        } as List<String>?
        val competitionIds = competitions?.let { LiveScoresPreferences.filterByLength(it) } ?: ArrayList()

        // The reported flag is written before any event is published, so a throw while publishing
        // does not lead to a second report on a later call.
        if (!wasDataUsedForAnalytics) {
            analytics.putBoolean(
                "WAS_LEGACY_FOLLOWED_SEND_TO_ANALYTICS",
                true,
            )

            val legacyData = mapOf(
                "TeamIds" to teamIds.joinToString(),
                "CompetitionIds" to competitionIds.joinToString(),
                "MatchIds" to matchIds.joinToString(),
            )

            // Sends three events, one per list, each with the ids joined by ", " under "ids"; an
            // empty list is still sent, as empty text.
            legacyData.forEach { (dataKey, data) ->
                val event = MessageBuilder.build("LegacyFavorite", dataKey)
                val params = mapOf("ids" to data)
                migrationContext.eventBus.publish(event, params)
            }

            migrationContext.dispatcher.onError(
                FcNonFatalException(
                    FollowedMigrationNonFatalType.MigrationLegacyFavoritesLog,
                    "$legacyData",
                ),
                shouldFallBack = false,
            )
        }

        // Reached with the migration flag set only when the report step was the one still pending.
        if (isMigrationPerformed) return

        analytics.putBoolean("WAS_FOLLOWED_MIGRATION_PERFORMED", true)

        // The migration flag is set before the continuation starts, so a failure inside it is not
        // retried by a later execute.
        CoroutineSupport.startAsyncWithDefaults(migrationContext.networkClient, MigrateOldFollowedContinuation(
            migrationContext,
            matchIds,
            teamIds,
            competitionIds,
            null,
        ),)
    }
}
