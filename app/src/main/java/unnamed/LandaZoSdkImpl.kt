package unnamed

/**
 * The SDK object that SdkHolder builds (SdkInstanceInitializer); all its behaviour is LandaZoSdk2's.
 */
class LandaZoSdkImpl : LandaZoSdk2()
