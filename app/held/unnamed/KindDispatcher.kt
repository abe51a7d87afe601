/*
 * Chooses behavior by kind: 0 casts the value to VideoListUuid and yields Unit, and any other kind
 * returns a MatchCard's date text.
 */
package unnamed

internal class KindDispatcher(private val kind: Int) : (Any?) -> Any? {
        override fun invoke(value: Any?): Any? {
            return when (kind) {
                0 -> {
                    value as VideoListUuid
                    Unit
                }
                else -> (value as MatchCard).date!!.text
            }
        }
    }
