/*
 * When collected, turns each upstream list of notification rows into items: rows starting in the
 * future or at most 24 hours ago are kept, and each becomes a followed match with its nine level
 * flags and counts.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import unnamed.CompetitionLevel as NotificationLevel

public class MatchesFlow(
	upstream: Flow<List<SelectNotificationsWithMatch>>,
	public val repository: MatchesRepository,
): Flow<List<MatchNotificationItem>> {
	public val upstream: Flow<List<SelectNotificationsWithMatch>> = upstream

	override suspend fun collect(collector: FlowCollector<List<MatchNotificationItem>>) {
		// Nothing runs until collection; each upstream list then leads to exactly one emit on the
		// downstream collector.
		upstream.collect(MatchesCollector(collector, repository))
	}

	public class MatchesCollector(
		public val collector: FlowCollector<List<MatchNotificationItem>>,
		public val repository: MatchesRepository,
	): FlowCollector<List<SelectNotificationsWithMatch>> {
		override suspend fun emit(value: List<SelectNotificationsWithMatch>) {
			val dateTimeProvider = repository.dateTimeProvider
			// now is read once per upstream list, so every row in that list is judged against the
			// same instant.
			val now = Instant.fromEpochMilliseconds(dateTimeProvider.clock.now().value)
			val notificationMapper = repository.notificationMapper
			collector.emit(
				value.filter { item ->
					val startDateAsMs = dateTimeProvider.parser.parseIsoToMillis(item.startDateIso) ?: return@filter false
					val startDate = Instant.fromEpochMilliseconds(startDateAsMs.value)
					(now - startDate).inWholeHours <= 24
				}
				.map { item ->
					val match = FollowedMatchEntity(
						item.matchUuid,
						item.startDateIso,
						item.teamAUuid,
						item.teamAName,
						item.teamBUuid,
						item.teamBName,
						false
					)
					// mapOf keeps insertion order, so levels iterate in the order listed here.
					val levels = mapOf(
						NotificationLevel.News to item.news,
						NotificationLevel.MatchReminder to item.matchReminder,
						NotificationLevel.Lineups to item.lineups,
						NotificationLevel.Penalties to item.penalties,
						NotificationLevel.Goals to item.goals,
						NotificationLevel.HalfTime to item.halfTime,
						NotificationLevel.KickOff to item.kickOff,
						NotificationLevel.MatchResult to item.matchResult,
						NotificationLevel.RedCards to item.redCards
					)
					// The pair's first part fills enabledCount and its second fills allCount.
					val (count, amount) = notificationMapper.counts(levels)

					MatchNotificationItem(
						followedMatch = notificationMapper.database.followedMatch(match),
						enabledCount = count,
						allCount = amount,
						levels = levels
					)
				}
			)
		}
	}
}
