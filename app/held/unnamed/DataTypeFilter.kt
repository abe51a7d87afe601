/*
 * Predicate that accepts an event only when it is a MatchEvent3.Data; one shared instance is a
 * static field.
 */
package unnamed

import kotlin.jvm.functions.Function1

class DataTypeFilter : Function1<Any?, Boolean> {
    override fun invoke(event: Any?): Boolean {
        return event is MatchEvent3.Data
    }

    companion object {
        @JvmField
        val instance = DataTypeFilter()
    }
}
