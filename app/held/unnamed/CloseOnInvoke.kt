package unnamed

/** Closes [resource] when invoked; the passed throwable is ignored. */
class CloseOnInvoke(val resource: AdSession) : Function1<Throwable?, Unit> {
    /**
     * cause is never checked, so the resource is closed on normal and exceptional completion
     * alike.
     */
    override fun invoke(cause: Throwable?) {
        resource.close()
    }
}
