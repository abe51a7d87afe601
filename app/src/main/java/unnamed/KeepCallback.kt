package unnamed

/**
 * Marks a callback the SDK calls by name, so it is kept as it is.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class KeepCallback
