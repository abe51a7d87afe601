/*
 * Supplies LandaZoSdkImpl as the concrete instance for the singleton's lazy initializer.
 */
package unnamed

val SdkInstanceInitializer: () -> LandaZoSdk2 = {
    LandaZoSdkImpl()
}
