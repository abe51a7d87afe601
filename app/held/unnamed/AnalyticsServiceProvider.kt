/*
 * Supplies, on each get call, an AnalyticsRemoteDataSource wrapping the AnalyticsService taken
 * from the injected provider.
 */
package unnamed

class AnalyticsServiceProvider(
    val module: PackingUtils,
    val analyticsServiceProvider: yuc<AnalyticsService>
) : yuc<AnalyticsRemoteDataSource>
{
    override fun get(): AnalyticsRemoteDataSource {
        return AnalyticsRemoteDataSource(analyticsServiceProvider.get())
    }
}
