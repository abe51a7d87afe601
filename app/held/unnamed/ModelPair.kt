/*
 * Holds a RemoteConfig and a StringSource together as one value.
 */
package unnamed

class ModelPair(
    val first: RemoteConfig,
    val second: StringSource
)
