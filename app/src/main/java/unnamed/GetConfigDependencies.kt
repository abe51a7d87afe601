/*
 * Pairs a GetConfigUseCase with a LandaZoSdk2 in one holder.
 */
package unnamed

class GetConfigDependencies(val getConfigUseCase: GetConfigUseCase,
                            val sdkManager: LandaZoSdk2
)
