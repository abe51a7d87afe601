/*
 * Holds one ConfigRecord for path TeamSquadPLayerStats, with all three options set to
 * DefinitionOptions.INSTANCE.
 */
package unnamed

object TeamSquadPlayerStatsHolder {

    val record =
        ConfigRecord(
            path = "TeamSquadPLayerStats",
            optionA = DefinitionOptions.INSTANCE,
            optionB = DefinitionOptions.INSTANCE,
            optionC = DefinitionOptions.INSTANCE,
        )
}
