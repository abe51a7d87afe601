/*
 * Interface that extends BaseEventSource and declares no members of its own.
 */
package unnamed

interface ScoresEventSource : BaseEventSource
