/*
 * Adapts a data source and one of its items to ListProvider: source and item return them directly,
 * titles come from the item's stream, and the subtitle is always null.
 */
package unnamed

class ComposeRouteDelegate(
    val dataItem: DataSourceItem,
    val dataSource: DataSource,
    context: RouteContext,
    config: RouteConfig,
    registry: RouteRegistry,
    scheduler: RouteScheduler
) : ListProvider(context, config, registry, scheduler) {

    override fun source(): SourceBase = dataSource

    override fun item(): ItemBase = dataItem

    override fun subtitle(): String? = null

    override fun titles(): ValueStream<String> = dataItem.titleStream()
}
