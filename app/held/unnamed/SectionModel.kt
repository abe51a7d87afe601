package unnamed

internal abstract class SectionModel {
    abstract val title: FlowDelegate2
    abstract fun getItems(): List<Route>
    abstract val header: EquivalentState
    abstract val footer: EquivalentState
    /**
     * Rows are appended with addItem and read back through getItems.
     */
    abstract fun addItem(item: Route)
}
