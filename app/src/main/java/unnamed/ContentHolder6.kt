package unnamed

/**
 * Wraps one EventCounter, exposed as content.
 */
internal class ContentHolder6(
val content: EventCounter,
)
