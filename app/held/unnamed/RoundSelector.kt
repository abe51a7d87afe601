/*
 * Maps the current rounds through RoundInfoSelector and returns the last RoundInfo whose index is
 * within thresholdFor, or null.
 */
package unnamed

class RoundSelector(
    val holder: KeyedLookup
) : LambdaBase(0), () -> Any? {

    override fun invoke(): Any? = with(holder) {
        (repository.currentState().rounds() as Iterable<*>)
            .asSequence()
            .map(RoundInfoSelector.INSTANCE)
            .findLast { (it as RoundInfo).index() <= (thresholdFor.invoke(holder, it) as Number).toInt() } as RoundInfo?
    }
}
