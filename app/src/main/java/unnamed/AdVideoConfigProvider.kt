/*
 * Returns the string stored under ad_video_config in configStore each time it is invoked.
 */
package unnamed

class AdVideoConfigProvider(
    val configStore: KeyValueStore,
) : () -> Any? {

    val configKey = "ad_video_config"

    override operator fun invoke(): Any? {
        return configStore.getString(configKey)
    }
}
