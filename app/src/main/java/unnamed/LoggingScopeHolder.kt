package unnamed

/**
 * state is optional; logger and scope are always present.
 */
class LoggingScopeHolder(
    val logger: Logger,
    val scope: EventContext,
    val state: FactoryContext?
)
