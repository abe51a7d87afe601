/*
 * Casts its argument to MatchEvent3.Event and returns its result's value; any other type throws
 * ClassCastException.
 */
package unnamed

object UnwrapResultFunction : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return (value as MatchEvent3.Event<*, *>).result.value
    }
}
