/*
 * An abstract section that exposes title, header and footer routes as StateFlows, with plain
 * methods to read and add items.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

abstract class SectionModel {
    abstract val title: StateFlow<List<Route>>
    abstract fun getItems(): List<Route>
    abstract val header: StateFlow<Route.OptionalRoute?>
    abstract val footer: StateFlow<Route>
    abstract fun addItem(item: Route)
}
