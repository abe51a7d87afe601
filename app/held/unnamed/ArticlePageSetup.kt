/*
 * Counts article-page sessions: the storage key is the article trigger's contract string, and the
 * required count comes from remote-config article-page thresholds.
 */
package unnamed

class ArticlePageSetup(
    val config: RemoteConfig,
    val resolver: MessageFormatter,
    controllable: Controllable,
    eventStore: EventStore
): AbstractSessionCounter(controllable, eventStore), Renderable2 {

    override val storageKey get() = with(resolver){TriggerType.Article.toContractString()}

    override val requiredCount: Int
            get() = config.thresholds().articlePage

    override val eventKey: EventStore.EventKey = EventStore.EventKey.ARTICLE_PAGE
}
