/*
 * ScopeOwner that just holds an EmptyPlaceholder and hands it back through getDelegate.
 */
package unnamed

class ScopedHolder(private val delegate: EmptyPlaceholder) : ScopeOwner {
    fun getDelegate(): EmptyPlaceholder = delegate
}
