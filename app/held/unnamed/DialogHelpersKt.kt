package unnamed

/**
 * Refreshes the host of this listener while its node is active.
 */
fun EventListener2.showDialogIfNeeded() {
    // requireHost is reached only for an active node.
    if (node().isActive) {
        requireHost(1)
            .refresh()
    }
}
