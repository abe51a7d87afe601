/*
 * Renders the news cards of one news page item and wires its click actions to the content
 * transform stored under that item in the shared content-state map; a key that is not a news item
 * fails the cast.
 */
package unnamed

class ElementTransformHandler(
    private val state: ContentStateHolder2,
    private val key: PageItem
) : Function1<Renderable, Unit> {
    override fun invoke(param: Renderable) {
        val key = this.key as PageItem.News

        val entry =
            (this.state.contentState.value as SerializableMap).firstNotNullOf { element ->
                val transform = element.value as? ContentTransform
                // firstNotNullOf throws unless some entry has this key and a ContentTransform
                // value.
                if (element.key as PageItem == this.key) transform else null
            }

        NewsRenderer.renderNewsCards(
            param = param,
            cards = key.cards,
            titleTransform = null,
            teamPair = Pair(key.teamA, key.teamB),
            onNewsClick = NewsTransition(entry, key),
            onMoreClick = OnMoreNewsClickAction(entry),
            onMoreTeamClick = MoreTeamNewsClickRef(entry),
            showAds = true,
            spaceOverride = "",
        )
    }
}
