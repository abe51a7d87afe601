/*
 * Holds the attribute key for an engine capability map and the default capability set.
 */
package unnamed

public object EngineCapabilities {
    public val capabilitiesKey: AttributeKey<Map<TypedMarker<*>, Any?>> =
        AttributeKey("EngineCapabilities")

    public val defaultCapabilities: Set<io.ktor.client.plugins.m.b> =
        setOf(io.ktor.client.plugins.m.d)
}
