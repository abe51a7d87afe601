/*
 * Sealed set of navigation destinations, each with a path string. Five plain tab routes each
 * expose one shared companion instance. Betting uses path "betting" and carries a type and an
 * optional disclaimer header. OptionalRoute subclasses all share path "optional" and differ by
 * title, icon, uuid and tab index.
 */
package unnamed

sealed class Route(val path: String) {
    /**
     * This is not a data class, so two instances with the same path are unequal. Compare against
     * the companion instance.
     */
    class TrendingRoute(path: String) : Route(path) {
        companion object {
            @JvmField
            val TRENDING = TrendingRoute("trending")
        }
    }

    class LatestRoute(path: String) : Route(path) {
        companion object {
            @JvmField
            val LATEST = LatestRoute("latest")
        }
    }

    class CompetitionsRoute(path: String) : Route(path) {
        companion object {
            @JvmField
            val COMPETITIONS = CompetitionsRoute("competitions")
        }
    }

    class MatchesRoute(path: String) : Route(path) {
        companion object {
            @JvmField
            val MATCHES = MatchesRoute("matches")
        }
    }

    class MyFeedRoute(path: String) : Route(path) {
        companion object {
            @JvmField
            val MY_FEED = MyFeedRoute("my_feed")
        }
    }

    /**
     * Equality uses only type and header, because the path is always "betting".
     */
    data class Betting(
        val type: BettingType,
        val bettingDisclaimerHeader: String? = null,
    ) : Route(path = "betting")

    /**
     * Both optional kinds report the same path, so path alone cannot tell them apart.
     */
    sealed class OptionalRoute(
        open val uuid: CommonUuid?,
        open val title: String,
        open val tabIndex: Int?,
    ) : Route("optional") {

        // Web tabs never carry a uuid.
        data class WebView(
            override val title: String,
            val icon: TabIcon,
            override val uuid: CommonUuid? = null,
            override val tabIndex: Int?,
            val link: String,
        ) : OptionalRoute(uuid, title, tabIndex)

        /**
         * Unlike WebView, this requires a non-null CompetitionUuid, which is passed up as the
         * shared uuid.
         */
        data class CompetitionView(
            override val title: String,
            val icon: TabIcon,
            override val uuid: CompetitionUuid,
            override val tabIndex: Int?,
        ) : OptionalRoute(uuid, title, tabIndex)
    }
}
