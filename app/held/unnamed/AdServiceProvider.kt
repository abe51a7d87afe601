/*
 * Builds an AbTestGroupsRepository on each get() by passing adServiceProvider.get() to
 * module.provideAdServiceAbTest.
 */
package unnamed

class AdServiceProvider(
    private val module: ServiceModules,
    private val adServiceProvider: Provider<AdService>,
) : Provider<AbTestGroupsRepository> {
    override fun get(): AbTestGroupsRepository =
        module.provideAdServiceAbTest(
            adServiceProvider.get(),
        )
}
