/*
 * Interface extending CoroutineContextProvider that also exposes a SessionListener as its data
 * source.
 */
package unnamed

interface ScopedDataProvider : CoroutineContextProvider {
    val dataSource: SessionListener
}
