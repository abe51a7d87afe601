/*
 * Receives team item additions and removals, plus clear, reset, show and hide signals.
 */
package unnamed

interface EventSink3 {
    fun onItemAdded(item: TeamItem)

    fun onItemRemoved(item: TeamItem)

    fun onClear()

    fun onReset()

    fun onShow()

    fun onHide()
}
