package unnamed

/**
 * Result codes of the Disqus API's response wrapper ("code"); 0 is success.
 */
enum class DisqusErrorCode(val code: Int) {
    MISSING_OR_INVALID_ARGUMENT(2)
}
