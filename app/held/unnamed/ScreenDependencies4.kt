/*
 * Bundles a Sentinel repository with MultiplatformSettings in one value holder.
 */
package unnamed

class ScreenDependencies4(
    val repository: Sentinel,
    val settings: MultiplatformSettings,
)
