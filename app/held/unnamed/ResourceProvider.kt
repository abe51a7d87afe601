/*
 * A ProviderBase that builds a ModifierNodeProvider from a given ResourceRequest.
 */
package unnamed

interface ResourceProvider : ProviderBase {
    fun create(composable: ResourceRequest): ModifierNodeProvider
}
