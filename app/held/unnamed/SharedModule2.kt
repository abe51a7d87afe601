/*
 * Registers factory bindings for InstalledApps, built from a resolved HeaderClickListener, and for
 * DefaultSharedService.
 */
package unnamed

object SharedModule2 {
    val module = buildModule {
        factory<InstalledApps> {
            val sharedPrefs = get<HeaderClickListener>()
            DefaultInstalledApps(
                sharedPrefs = sharedPrefs,
            )
        }
        factory<DefaultSharedService> {
            DefaultSharedService()
        }
    }
}
