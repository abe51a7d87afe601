/*
 * Builds a live summary of notification settings and writes the two global switches. getSettings
 * combines the query stream with the following stream through SettingsPairMapper. Each pair
 * becomes counts of enabled categories, and the mapping runs on the dispatcher from clock. The
 * news setting and the preferences flag are read on each emission but are not observed. Changing
 * them alone therefore emits nothing until the query or the following stream emits. setSetting
 * stores the news switch both in persistent settings and in the in-memory state, or toggles
 * preferences.
 */
package unnamed

class NotificationSettingsRepository(
  @JvmField val query: Executable2,
  @JvmField val localStore: NewsSettingStore,
  @JvmField val clock: CoroutineDispatchers,
  @JvmField val userProvider: FollowingProvider,
  @JvmField val preferences: Resettable,
) : NotificationSettingsSource() {

    override fun getSettings(): DataFlow<NotificationSettingsSummary> {
        val combined = CombinedFlowEmitter(
          query.execute(),
          userProvider.observeFollowing(),
          SettingsPairMapper()
        )
        return FlowOps.runOn(
          FlowOps.mapValues({ pair: Pair<*, *> ->
              val globalSettings = pair.first as ListTriple
              val followingWithMatches = pair.second as List<Any?>
              val globalNewsSettings = localStore.newsSetting.value as NewsSettingState
              val isNotificationsEnabled = preferences.isActive()
              val globalNewsEnabled = globalNewsSettings.enabled

              // Deleted team settings count neither in the total nor in the enabled figure. For
              // example, three live teams with alerts on for two of them give a count of 3 and 2.
              val teamSettings = (globalSettings.first as Iterable<TeamNotificationSetting>)
                .filter { !it.deleted }
              val teamNotificationsCount = NotificationsCategoryCount(
                teamSettings.size,
                teamSettings.count {
                    it.kickOff || it.halfTime || it.transfers || it.fullTime || it.lineups ||
                      it.news || it.redCards || it.penalties || it.goals
                }
              )

              // A competition counts as enabled when news alerts or match alerts are on.
              val competitionSetting = (globalSettings.second as Iterable<CompetitionNotificationSetting>)
                .filter { !it.deleted }
              val competitionsNotificationsCount = NotificationsCategoryCount(
                competitionSetting.size,
                competitionSetting.count { it.newsAlerts || it.matchAlerts }
              )

              val followedMatchSettings = globalSettings.third as Iterable<MatchNotificationSetting>
              // Only settings for matches that appear in the followed-ids list from
              // SettingsPairMapper are kept, so settings for unfollowed matches drop out. contains
              // scans the list once per setting.
              val followedMatchesNotificationCounts =
                  followedMatchSettings.filter { followingWithMatches.contains(it.matchId) }
                    .filter { !it.deleted }
                    .let { matchSettings ->
                        NotificationsCategoryCount(
                          matchSettings.size,
                          matchSettings.count {
                              // The match rule differs from the team rule: it counts substitutions
                              // and extra time, and it ignores news and transfers.
                              it.kickOff || it.goals || it.redCards || it.halfTime || it.fullTime ||
                                it.lineups || it.penalties || it.substitutions || it.extraTime
                          }
                        )
                    }

              NotificationSettingsSummary(
                isNotificationsEnabled,
                globalNewsEnabled,
                teamNotificationsCount,
                competitionsNotificationsCount,
                followedMatchesNotificationCounts
              )
          }, combined),
          clock.dispatcher()
        )
    }

    override fun setSetting(settingsType: NotificationSettingType, enable: Boolean) {
        // The branch is chosen by enum position, so reordering NotificationSettingType changes
        // which switch each value toggles.
        when (settingsType.ordinal) {
            0 -> {
                // The persistent write comes first, then the in-memory state is updated, which the
                // next getSettings emission reads.
                localStore.settings.putBoolean("GLOBAL_NOTIFICATION_NEWS_SETTING", enable)
                val state = localStore.newsSetting
                // The loop retries until the swap succeeds; the new value does not depend on
                // current.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, NewsSettingState(enable)))
            }
            1 -> if (enable) preferences.activate() else preferences.deactivate()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
