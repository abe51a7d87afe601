/*
 * Holds an EventTracker in a field that JvmField exposes directly to Java.
 */
package unnamed

class ValueHolder(
    @JvmField val eventTracker: EventTracker,
)
