/*
 * Wraps a config repository as a component, passing 0 to the base.
 */
package unnamed

class ConfigRepositoryHolder(
    val configRepository: ConfigRepository,
) : ComponentBase(0)
