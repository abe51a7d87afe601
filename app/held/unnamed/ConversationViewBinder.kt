/*
 * Turns a list of selection commands into an event source and hands it to onResult. dispatch
 * always puts a LeadingSelectionCommand at the front, then asks sessionStore's eventSourceFactory
 * to build the source.
 */
package unnamed

class ConversationViewBinder(
    val sessionStore: SessionStore,
    val requestFactory: RequestFactory,
    val eventSource: EventSource,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val resources: FloatHolder,
    val viewState: IntIndexMapping,
    val scrollState: TextHistory?,
    val paging: IntegerHolder,
    val onResult: Function1<EventSource, Unit>,
    val maxItems: Int
) {
    val scheduler = KeyEventMapper.keyMapper

    fun dispatch(commands: List<SelectionCommand>) {
        // Works on a copy, so the caller's list is left unchanged.
        val allCommands = commands.toMutableList()
        // The leading command always goes first
        allCommands.add(0, LeadingSelectionCommand())
        onResult.invoke(sessionStore.eventSourceFactory.create(allCommands))
    }
}
