/*
 * Wraps a single EventCounter so it can be passed around as one value.
 */
package unnamed

class ContentHolder6(
val content: EventCounter,
)
