/*
 * Exposes a page's state flow and layout state, and reloads for a date.
 */
package unnamed

interface PageStateHolder {
    val state: HasMatchFlow
    fun getLayoutState(): EquivalentState
    fun updateState(date: CalendarDate, refresh: Boolean)
}
