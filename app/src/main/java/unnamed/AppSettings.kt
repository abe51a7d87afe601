package unnamed

/**
 * The player page's ad placements as SettingsSnapshot and PlayerStatsMapper read them: the
 * remote config's player page ad units with their bidding slots; the pairs are the top and bottom banner, the stats
 * table's ads the top, middle and then the repeating (infinity) MPU.
 */
class AppSettings(private val config: RemoteConfig) {
    val primaryFirstValue: String get() = config.adUnitPlayerPageTopBanner
    val primarySecondValue: String get() = config.slotUuidPlayerPageTopBanner
    val secondaryFirstValue: String get() = config.adUnitPlayerPageBottomBanner
    val secondarySecondValue: String get() = config.slotUuidPlayerPageBottomBanner
    val firstPlayerStatsAdTitle: String get() = config.adUnitPlayerPageTopMpu
    val firstPlayerStatsAdSubtitle: String get() = config.slotUuidPlayerPageTopMpu
    val secondPlayerStatsAdTitle: String get() = config.adUnitPlayerPageMiddleMpu
    val secondPlayerStatsAdSubtitle: String get() = config.slotUuidPlayerPageMiddleMpu
    val otherPlayerStatsAdTitle: String get() = config.adUnitPlayerPageInfinityMpu
    val otherPlayerStatsAdSubtitle: String get() = config.slotUuidPlayerPageInfinityMpu
}

/** An ad unit with its bidding slot (SettingsSnapshot's pairs). Written from SettingsSnapshot's calls. */
class ConfigPairs {
    data class Entry(val first: String, val second: String)
}
