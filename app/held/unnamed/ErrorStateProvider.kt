/*
 * Exposes the primary and secondary providers to RefreshController and supplies its error message
 * and placeholder. The error message is the URL of the first Route.BettingRoute in the section
 * config's routes, read once when the object is constructed.
 */
package unnamed

class ErrorStateProvider(
    private val primary: PrimaryProvider,
    private val secondary: SecondaryProvider,
    sectionModel: SectionModel,
    dispatchers: CoroutineDispatchers,
    connectionsProvider: ConnectionsProvider,
    errorHandler: ErrorHandler
) : RefreshController(
    coroutineDispatchers = dispatchers,
    fileProvider = connectionsProvider,
    errorHandler = errorHandler,
    null
) {

    /**
     * Captured at construction, so later changes to routes are not seen; null when no BettingRoute
     * is present.
     */
    private val errorMessage = sectionModel.config()
        .routes.value.find { it is Route.BettingRoute }?.let { (it as Route.BettingRoute).url }

    /**
     * Each read builds a new flow whose initial value is null.
     */
    override val placeholder: PlaceholderFlow<String?>
        get() = MutableStateFlowFactory.create(
            initialValue = null
        )

    override val primaryProvider: PrimaryProviderBase
        get() = primary

    override val secondaryProvider: SecondaryProviderBase
        get() = secondary

    override fun getErrorMessage(): String? {
        return errorMessage
    }
}
