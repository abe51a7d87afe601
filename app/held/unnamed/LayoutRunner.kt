package unnamed

/**
 * Skips to the [location] group at the end of this SlotWriter
 * by ending all of the groups in its way and closing any
 * dangling nodes.
 *
 * @param applier Node applier to use
 * @param location Location in the SlotTable to skip ahead to
 */
fun SlotWriter.drainUntil(
    applier: Applier<Any?>,
    location: Int
) {
    while (true) {
        val current = currentGroup
        // The loop stops once location lies strictly inside the current group, or at the root when
        // location is 0.
        if ((location > current && location < groupEnd) ||
            (current == 0 && location == 0)
        ) {
            break
        }

        // Each pass skips the current group, then ends its parent, moving one level outward.
        skipGroup()

        // Move the applier up out of each node group that gets closed
        if (isNodeGroup(parent)) {
            applier.up()
        }
        endGroup()
    }

}
