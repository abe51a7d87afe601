package unnamed

/** Where an article's parts send their links, and the tracker they report to. */
class ArticleNavigator(val onLinkClick: (String) -> Unit, val analytics: AnalyticsTracker)
