package unnamed

/**
 * Holds one LandaZoSdk2 reference and adds no behaviour.
 */
class SdkHolder(
    val sdkManager: LandaZoSdk2
)
