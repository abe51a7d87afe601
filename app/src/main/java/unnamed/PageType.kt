package unnamed

/** The tab of a match page a link names; BottomTab/Page: a sports page shown as a bottom tab's root or opened as a page. */
enum class PageType {
    Overview,
    KeyEvents,
    Lineups,
    Commentary,
    Summary,
    BottomTab,
    Page,
    ;

    /** A tap on the page's betting banner, logged on [analytics] when there is one. */
    fun onBannerClick(analytics: AnalyticsLogger?) {
        analytics?.log(AnalyticsLogger.NotificationLevel.BetterCollective, AnalyticsLogger.ContentAction.MatchPage)
    }
}
