/*
 * Pairs the remote holder with a SettingsSnapshot built once from config.
 */
package unnamed

public class RepositoryHolder(
    public val remote: ServiceHolder3,
    config: RemoteConfig,
) {
    public val local: SettingsSnapshot = SettingsSnapshot(configProvider = config)
}
