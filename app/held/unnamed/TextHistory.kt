package unnamed

/**
 * Maintains text field state history.
 */
internal class TextHistory(val maxLength: Int = 100_000) {
    private var head: HistoryNode? = null
    private var pending: HistoryNode? = null
    private var totalLength: Int = 0
    private var lastRecordTime: Long? = null

    var forceRecord = false

    companion object {
        private const val RecordDelayMillis = 5000L

        @JvmStatic
        fun TextHistory.recordIfDue(entry: TextFieldSnapshot) {
            val now = System.currentTimeMillis()
            // A null lastRecordTime counts as 0, so the first call records. Later calls record
            // only after more than 5000 ms, unless forceRecord is set.
            if (forceRecord || now > (lastRecordTime ?: 0L) + RecordDelayMillis) {
                lastRecordTime = now
                push(entry)
            }
        }
    }

    /** Pushes a new state. Clears any pending state. */
    fun push(entry: TextFieldSnapshot) {
        // Cleared even when the entry below is dropped as a duplicate.
        forceRecord = false

        if (entry == head?.value) {
            return
        }

        // Only the content matters for history: an entry with the same content as the head
        // replaces the head's value instead of adding a new node.
        if (entry.content.text == head?.value?.content?.text) {
            head?.value = entry
            return
        }

        head = HistoryNode(head, entry)
        // A new node makes any pending state unreachable.
        pending = null
        totalLength += entry.content.text.length

        // remove old history when length is greater than max
        if (totalLength > maxLength && head?.previous != null) {
            var node = head
            while (node?.previous?.previous != null) {
                node = node?.previous
            }
            node?.previous = null
        }
    }

    class HistoryNode(var previous: HistoryNode?, var value: TextFieldSnapshot)
}
