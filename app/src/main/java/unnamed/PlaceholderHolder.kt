package unnamed

/**
 * Holds the shared integer constant UNSET.
 */
object PlaceholderHolder {
    const val UNSET: Int = 0
}
