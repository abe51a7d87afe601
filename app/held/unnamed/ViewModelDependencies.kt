/*
 * Bundles a data source, factory, dispatcher and remote config into one holder with public
 * read-only fields.
 */
package unnamed

class ViewModelDependencies(
    val dataSource: Pool,
    val factory: ServiceBundle2,
    val dispatcher: Policy,
    val remoteConfig: RemoteConfig,
)
