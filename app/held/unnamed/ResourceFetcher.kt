/*
 * Suspending fetch by mode, module and namespace, returning data or FetchError.
 */
package unnamed

interface ResourceFetcher {
    suspend fun fetch(
        settingMode: SettingMode,
        moduleId: String,
        namespace: String
    ): DataResult<ItemCollection<Data>, FetchError>
}
