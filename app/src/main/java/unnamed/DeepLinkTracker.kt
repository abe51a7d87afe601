package unnamed

/** Counts launch intents and those that carried a resolvable deep link. */
class DeepLinkTracker {
    var intents: Int = 0
        private set
    var resolved: Int = 0
        private set

    fun track(resolvedDeepLink: Boolean) {
        intents++
        if (resolvedDeepLink) resolved++
    }
}
