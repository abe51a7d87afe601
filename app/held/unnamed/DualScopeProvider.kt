/*
 * Declares two separate calls that supply a primary and a secondary scope handle.
 */
package unnamed

interface DualScopeProvider {
    fun primaryScope(): ScopeHandle
    fun secondaryScope(): ScopeHandle
}
