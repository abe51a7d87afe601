/*
 * Sends a DeepLinkTarget to a destination chosen by its subtype. Content links build a route and
 * navigate through channel, and match links push matchId and a mapped tab into MatchLoader
 * defaults. Titled links open their URL through navigator, and web links either move channel to
 * the optional nav graph or fall back to the titled-link branch.
 */
package unnamed

class EventHandler4(
    val channel: CompositionKey,
    val state: SectionModel,
    val navigator: LinkHandler,
    val analytics: MatchLoader):EventHandler5{

    override fun handle(bm: DeepLinkTarget) {
        when (bm) {
            is DeepLinkTarget.ContentDeepLink -> {
                val articleState = ArticleDetailPayload(bm.articleId, LayoutTypeMapper.toLayoutType(bm.type))
                val goBack = ArticleDetailsDestinations.articleDetailsId
                val next = ArticleDetailsDestinations.createRoute(articleState, kotlin.collections.a.c(articleState), true)
                channel.navigate(next, true)
            }

            is DeepLinkTarget.MatchDeepLink -> {
                // Only Commentary, KeyEvents and Lineups map to a PageTabType; any other tab
                // passes null as tab.
                val matchTab = MatchDeepLinkTab.fromValue(bm.tab)
                MatchLoader.MatchLoaderDefaults.updateDefaults(
                    analytics,
                    matchId = bm.matchId,
                    tab = when (matchTab) {
                        MatchDeepLinkTab.Commentary -> PageTabType.Commentary
                        MatchDeepLinkTab.KeyEvents -> PageTabType.KeyEvents
                        MatchDeepLinkTab.Lineups -> PageTabType.Lineups
                        else -> null
                    },
                    fromDeepLink = true
                )
            }

            is DeepLinkTarget.TitledDeepLink -> navigator.openUrl(bm.url)

            is DeepLinkTarget.WebDeepLink -> {
                // Navigates to the optional graph only when state.header.value is non-null and
                // canNavigate(channel) is true; otherwise the URL is re-dispatched as a
                // TitledDeepLink.
                if (!(state.header.value == null || !NavControllerChecks.canNavigate(channel))) {
                    channel.navigateTo(NavGraphIds.OPTIONAL_NAV_GRAPH_ID)
                } else {
                    handle(DeepLinkTarget.TitledDeepLink(bm.url, null))
                }
            }
        }
    }
}
