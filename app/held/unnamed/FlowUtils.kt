package unnamed

class FlowUtils {
    companion object {
        /**
         * Shared instances; passing these same objects lets the reuse check below match.
         */
        val IDENTITY: (Any?) -> Any? = { it }
        val EQUALS: (Any?, Any?) -> Boolean = { a, b -> a == b }

        /**
         * Wraps [flow] in a [DistinctFlow] with the given functions.
         */
        fun <T> distinctUntilChanged(
            flow: ValueFlow<T>,
            keySelector: (T) -> Any?,
            areEquivalent: (Any?, Any?) -> Boolean
        ): ValueFlow<T> {
            // Already a DistinctFlow with the same functions: return it unchanged
            if (flow is DistinctFlow<*>) {
                // Compared by reference, so equal but separate lambdas still give a new wrapper.
                if (flow.keySelector === keySelector && flow.areEquivalent === areEquivalent)
                    return flow as ValueFlow<T>
            }
            return DistinctFlow(
                upstream = flow,
                keySelector = keySelector,
                areEquivalent = areEquivalent
            )
        }
    }
}
