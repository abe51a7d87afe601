/*
 * Immutable result data for a match-form operation: a list of matches, each pairing a wdl value
 * with a wrapped match-row fragment, plus a wrapped stats fragment. Every class here compares by
 * value over all of its properties, and hashCode uses the same properties, so equal objects hash
 * alike.
 */
package unnamed

class MatchFormResult(
    val matches: List<Match>,
    val stats: Stats,
) : GraphQlOperation.OperationData {
    class Match(
        val wdl: Wdl,
        val match: Match1,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Match) return false

            if (wdl != other.wdl) return false
            if (match != other.match) return false

            return true
        }

        /**
         * Combines the two field hashes with multiplier 31; for example, hashes 1 and 2 give
         * 31*1+2 = 33.
         */
        override fun hashCode(): Int {
            var result = wdl.hashCode()
            result = 31 * result + match.hashCode()
            return result
        }

        override fun toString(): String {
            return "Match(wdl=$wdl, match=$match)"
        }
    }

    class Match1(
        val widgetMatchRowFragment: WidgetMatchRowFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Match1) return false

            if (widgetMatchRowFragment != other.widgetMatchRowFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return widgetMatchRowFragment.hashCode()
        }

        override fun toString(): String {
            return "Match1(widgetMatchRowFragment=$widgetMatchRowFragment)"
        }
    }

    class Stats(
        val matchFormStatsFragment: MatchFormStats,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stats) return false

            if (matchFormStatsFragment != other.matchFormStatsFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return matchFormStatsFragment.hashCode()
        }

        override fun toString(): String {
            return "Stats(matchFormStatsFragment=$matchFormStatsFragment)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchFormResult) return false

        // List equality is ordered, so the same matches in a different order make two results
        // unequal.
        if (matches != other.matches) return false
        if (stats != other.stats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matches.hashCode()
        result = 31 * result + stats.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is MatchFormResultFragment, not the class name, so log searches must
        // use that label.
        return "MatchFormResultFragment(matches=$matches, stats=$stats)"
    }
}
