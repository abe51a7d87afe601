/*
 * Adapts a one-argument event callback to a two-argument function by ignoring the Unit argument.
 */
package unnamed

class ForwardingCallback2(val callback: (MatchListEntities.Day.Event) -> Unit) : (MatchListEntities.Day.Event, Unit) -> Unit {
    override fun invoke(p1: MatchListEntities.Day.Event, p2: Unit) = callback.invoke(p1)
}
