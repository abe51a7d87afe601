/*
 * Declares one capability: handing out a ScopeHandle when asked.
 */
package unnamed

interface ScopeProvider {
    fun getScope(): ScopeHandle
}
