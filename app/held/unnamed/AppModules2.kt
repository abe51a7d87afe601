/*
 * Registers a factory entry for AppsFlyerAnalytics and a single entry for AppsFlyerInitializer,
 * both built from dependencies resolved with get().
 */
package unnamed

public val module: Module = Modules.getModule {

  factory {
    AppsFlyerAnalytics(get())
  }

  single<AppsFlyerInitializer> {
    AppsFlyerInitializer(
      clubInfo = get<ClubInfo>(),
      appsFlyerService = get<AppsFlyerService>(),
      ioDispatcher = get<IoDispatcher>(),
    )
  }
}
