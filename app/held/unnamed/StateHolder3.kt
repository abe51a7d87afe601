/*
 * Pairs a mutable untyped value with an EntryCollection state.
 */
package unnamed

internal class StateHolder3 {
    var value: Any? = null
    val state = EntryCollection()

    fun observe(packageName: Dp) {

    }
}
