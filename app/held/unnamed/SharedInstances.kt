/*
 * Holds one shared SessionStore and one AsyncTypefaceCache, created on first access to the object.
 */
package unnamed

internal object SharedInstances {
    val primaryInstance = SessionStore()
    val secondaryInstance = AsyncTypefaceCache()
}
