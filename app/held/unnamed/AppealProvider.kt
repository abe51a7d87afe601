/*
 * Each get call builds a new AppealRepository around the AppealApi fetched from the wrapped
 * provider.
 */
package unnamed

class AppealProvider(
    val module: ServiceModule,
    val appealServiceProvider: InstanceProvider<AppealApi>
) : InstanceProvider<Any> {
    override fun get(): Any {
        val appealService = appealServiceProvider.get()
        return AppealRepository(appealService)
    }
}
