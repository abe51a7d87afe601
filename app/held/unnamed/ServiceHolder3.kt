/*
 * Holds helpers built from one Api, and a factory that may decline to build a tab item.
 */
package unnamed

public class ServiceHolder3(
	database: Api,
) {
	public val database: SettingsSnapshot = SettingsSnapshot(database)
	public val cache: ListBuilderHelper = ListBuilderHelper()
	/**
	 * this.database is the SettingsSnapshot set just above, not the raw Api.
	 */
	public val repository: PlayerStatsMapper = PlayerStatsMapper(this.database)
	public val resolver: ReasonTabsFactory = ReasonTabsFactory()

	public companion object {
		@JvmStatic
		public fun createOrNull(homeTeam: PlayerLinkingTab, awayTeam: f3c): TabItem? {
			// No tab is built when awayTeam is empty or holds only null entries.
			if (awayTeam.filter { it != null }.isEmpty()) return null
			return TabItem(
				homeTeam = homeTeam,
				awayTeam = awayTeam
			)
		}
	}
}
