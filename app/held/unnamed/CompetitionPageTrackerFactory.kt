/*
 * Factory lambda that resolves a CompositionKey and an Api from the DependencyScope given as the
 * first argument and builds a CompetitionPageTrackerImpl; the second argument is unused.
 */
package unnamed

class CompetitionPageTrackerFactory(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        props: Any?
    ): Any? {
        val dependencyScope = scope as DependencyScope
        val key = dependencyScope.get(null, CompositionKey::class, null) as CompositionKey
        val parentloc = dependencyScope.get(null, Api::class, null) as Api

        return CompetitionPageTrackerImpl(key, parentloc)
    }
}
