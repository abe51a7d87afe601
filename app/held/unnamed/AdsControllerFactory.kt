/*
 * Builds an AdsController2 on each get call by pulling a SpotAdsManager and a LandaZoSdkManager
 * from their providers and passing both to the module's provideAdsController. The static companion
 * function does that last step alone, so callers that already hold both managers can skip the
 * providers.
 */
package unnamed

public class AdsControllerFactory(
  private val module: ContextDelegate,
  private val spotAdsManagerProvider: yuc<SpotAdsManager>,
  private val landaZoSdkManagerProvider: yuc<LandaZoSdkManager>,
) : yuc<AdsController2> {
  override fun `get`(): AdsController2 = provideAdsController(
    module = module,
    spotAdsManager = spotAdsManagerProvider.`get`(),
    landaZoSdkManager = landaZoSdkManagerProvider.`get`()
  )

  public companion object {
    @JvmStatic
    public fun provideAdsController(
      module: ContextDelegate,
      spotAdsManager: SpotAdsManager,
      landaZoSdkManager: LandaZoSdkManager,
    ): AdsController2 = module.provideAdsController(spotAdsManager, landaZoSdkManager)
  }
}
