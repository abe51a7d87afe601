/*
 * Supplies an analytics repository by getting the remote data source and passing it to the
 * module's factory method.
 */
package unnamed

class AnalyticsProvider(
  private val module: LayoutBoundsUtil,
  private val remoteSource: Provider<unnamed.AnalyticsRemoteDataSource>
) :
  Provider<unnamed.AnalyticsRepository> {
  override fun get(): unnamed.AnalyticsRepository {
    val remote = remoteSource.get()
    return module.provideAnalyticsRepository(remote)
  }
}
