/*
 * Immutable holder pairing a DrawerState2 config with a StateHolder7 dispatcher.
 */
package unnamed

internal class ConfigHolder5(
    val config: DrawerState2,
    val dispatcher: StateHolder7
)
