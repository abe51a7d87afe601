/*
 * Wraps each incoming map with the same provider into a RegistryWrapper.
 */
package unnamed

class MapToProfileLambda(val provider: ValueRegistryApi) : (Map<String, Any?>) -> RegistryWrapper {
    override fun invoke(map: Map<String, Any?>): RegistryWrapper {
        return RegistryWrapper(provider, map)
    }
}
