/*
 * Builds ad endpoint descriptors from remote config string values. Each value is read through its
 * loader using a fixed propertyReferences index. The reads happen once, in init, so later changes
 * to settings are not reflected in this object.
 */
package unnamed

public class UrlConfig(
    public val settings: RemoteConfig,
    public val logger: Config2,
    public val tracker: MonetizationStatus,
) {
    /**
     * Null when the configured string is blank, for example "" or whitespace only.
     */
    public val overrideEndpoint: BettingOrAdItem.Ad?
    public val baseEndpoint: BettingOrAdItem.Ad
    public val fallbackEndpoint: BettingOrAdItem.Ad
    public val cdnEndpoint: BettingOrAdItem.Ad

    init {
        // Only this endpoint is optional. A blank value is dropped by takeIf before it is wrapped.
        overrideEndpoint = settings.overrideEndpointLoader
            .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[31])
            .takeIf { it.isNotBlank() }
            ?.let { BettingOrAdItem.Ad(BottomBanner(it)) }

        // A list-type page with a primary endpoint and a fallback endpoint, read from indices 32
        // and 67.
        baseEndpoint = BettingOrAdItem.Ad(PageTypeList(
            dependenciesEndpoint = settings.baseEndpointLoader
                .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[32]),
            fallbackEndpoint = settings.baseEndpointFallbackLoader
                .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[67])
        ))

        // A grid-type page, unlike the other two, and built from a single endpoint value.
        fallbackEndpoint = BettingOrAdItem.Ad(PageTypeGrid(
            dependenciesEndpoint = settings.fallbackEndpointLoader
                .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[33]),
        ))

        // Same shape as baseEndpoint, with values read from indices 34 and 68.
        cdnEndpoint = BettingOrAdItem.Ad(PageTypeList(
            dependenciesEndpoint = settings.cdnEndpointLoader
                .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[34]),
            fallbackEndpoint = settings.cdnEndpointFallbackLoader
                .getValue<RemoteConfig, String>(settings, RemoteConfig.propertyReferences[68])
        ))
    }
}
