/*
 * Carries a single AvailabilityProvider, exposed read-only as config.
 */
package unnamed

class ConfigHolder7(
    val config: AvailabilityProvider,
)
