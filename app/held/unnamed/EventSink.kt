/*
 * Tests whether a list of events applies, and handles those events for a click target.
 */
package unnamed

import kotlin.collections.List

interface EventSink {

    fun shouldHandle(events: List<Measurable>): Boolean

    fun handle(target: ClickTarget, events: List<Measurable>)
}
