/*
 * The kind picks one of three branches. Kind 0 turns off a toggle controller. Kind 1 turns player
 * stats sections into list items. Any other kind sets up HTTP logging to write everything to a log
 * sink. Each branch casts target and arg without checks, so a wrong pairing throws
 * ClassCastException.
 */
package unnamed

/**
 * Runs one of several lambda bodies, chosen by [kind], against [target].
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val controller = target as ToggleController
                // This cast only checks the argument's type; the event itself is not used.
                arg as ToggleEvent
                controller.setActive(false)
            }
            1 -> {
                val state = target as PlayerStatsUiState
                val scope = arg as ListContentScope
                // This cast throws if the state is any other variant than Content.
                val sections = (state as PlayerStatsUiState.Content).sections
                // This is the index of the last table section, or -1 if there is none. Only that
                // table gets true as its last flag; for example, [Header, Table, Ad, Table] gives
                // 3.
                val lastTableIndex = sections.indexOfLast { it is PlayerStatsUiState.Content.Section.Table }
                sections.forEachIndexed { index, section ->
                    when (section) {
                        is PlayerStatsUiState.Content.Section.Header -> {
                            // A header section first adds a spacer item with a fixed key.
                            scope.item(key = "player_stats_top_spacer", content = PlayerStatsComposables.topSpacer)
                            val cells = ImmutableListFactory.EMPTY.builder()
                            for (url in section.imageUrls) {
                                cells.add(StatsHeaderCell.Image(url))
                            }
                            // An empty cell ends the image header row, so a header with two image
                            // URLs gives three cells.
                            cells.add(StatsHeaderCell.Empty)
                            PlayerStatsSections.section(scope, null, cells.build(), section.rows, false)
                        }
                        is PlayerStatsUiState.Content.Section.Table -> {
                            val cells = ImmutableListFactory.EMPTY.builder()
                            for (column in section.columns) {
                                cells.add(StatsHeaderCell.Text(column))
                            }
                            PlayerStatsSections.section(
                                scope,
                                section.title,
                                cells.build(),
                                section.rows,
                                index == lastTableIndex
                            )
                        }
                        is PlayerStatsUiState.Content.Section.Ad -> {
                            // The ad id is part of the key, so ads with different ids get
                            // different item keys.
                            scope.item(
                                key = "player_stats_ad " + section.id,
                                content = ComposableLambdaHolder(-75426895, AdItemContent(section), true)
                            )
                        }
                    }
                }
            }
            else -> {
                val sink = target as LogSink
                val config = arg as HttpLogging.Config
                // Log output goes to the sink through the adapter, and the level is set so that
                // everything is logged.
                config.logger = LoggerAdapter(sink)
                config.level = HttpLogLevel.ALL
            }
        }
    }
}
