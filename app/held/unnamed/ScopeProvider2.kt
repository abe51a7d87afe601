/*
 * Supplies a ScopeHandle on demand through provideScope.
 */
package unnamed

interface ScopeProvider2 {
    fun provideScope(): ScopeHandle
}
