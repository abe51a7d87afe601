/*
 * Supplies a LabelSource whose get() returns whatever DispatcherProvider.emptyMap() yields, on
 * every call.
 */
package unnamed

class EmptyStringMapProvider : LabelSource {
    override fun get(): Map<TargetingEntry, String> = DispatcherProvider.emptyMap()
}
