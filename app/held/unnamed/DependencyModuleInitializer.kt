/*
 * Registers factories binding CountryCodeProvider to SectionProvider and AppDeveloperOptions to
 * MatchPlayerState, each built with one resolved dependency.
 */
package unnamed

class DependencyModuleInitializer : (DependencyModule) -> Unit {
    override fun invoke(appDeps: DependencyModule) {
        appDeps.factory {
            CountryCodeProvider(get())
        } bind SectionProvider::class

        appDeps.factory { AppDeveloperOptions(get()) } bind MatchPlayerState::class
    }
}
