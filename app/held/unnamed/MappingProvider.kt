/*
 * Builds a new ProfileRepository on every get call, from whatever data source remoteProvider
 * returns at that moment.
 */
package unnamed

public class MappingProvider(@JvmField public val mapper: LayoutBoundsUtil, @JvmField public val remoteProvider: Provider<ProfileRemoteDataSource>) : Provider<ProfileRepository> {
    override fun get(): ProfileRepository = ProfileRepository(remoteProvider.get())
}
