package unnamed

/**
 * Supplies a [Host] on demand.
 */
fun interface HostProvider {
    /**
     * A fun interface, so a lambda can supply the Host when asked.
     */
    fun get(): Host
}
