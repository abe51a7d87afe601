/*
 * Wraps AppSettings and builds ConfigPairs entries from its primary and secondary first and second
 * values. The settings are read again on every call.
 */
package unnamed

class SettingsSnapshot(
    val settings: AppSettings,
) {
    fun readPrimaryPair(): ConfigPairs.Entry =
        ConfigPairs.Entry(
            settings.primaryFirstValue,
            settings.primarySecondValue,
        )

    fun readSecondaryPair(): ConfigPairs.Entry =
        ConfigPairs.Entry(
            settings.secondaryFirstValue,
            settings.secondarySecondValue,
        )
}
