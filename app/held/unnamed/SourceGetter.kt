/*
 * Reads the source from the binding's layout state on every call rather than once.
 */
package unnamed

class SourceGetter(val source: ReportsBinding) : () -> ContextReportsSource {
    override fun invoke(): ContextReportsSource {
        return source.layoutState.source
    }
}
