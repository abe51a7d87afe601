/*
 * Each get call builds a new AppealRepository around a remote data source taken fresh from the
 * injected provider.
 */
package unnamed

public class AppealRepositoryProvider(
  private val module: LayoutBoundsUtil,
  private val remoteDataSourceProvider: Provider<AppealHolder>,
) : Provider<Any> {
  public override fun get(): Any {
    val appealRemoteDataSource = remoteDataSourceProvider.get()
    return AppealRepository(appealRemoteDataSource)
  }
}
