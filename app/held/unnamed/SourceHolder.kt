/*
 * Exposes a NoOpComponent as its source while acting as a ScopeOwner.
 */
package unnamed

class SourceHolder(
    val source: NoOpComponent
) : ScopeOwner
