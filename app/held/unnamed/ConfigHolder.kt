package unnamed

/**
 * Only holds config and adds no behavior of its own.
 */
class ConfigHolder(
    val config: StateHolder13
)
