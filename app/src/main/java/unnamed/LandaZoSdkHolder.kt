package unnamed

/**
 * Holds one LandaZoSdk2 instance, fixed at construction.
 */
class LandaZoSdkHolder(
    val landaZoSdkManager: LandaZoSdk2,
)
