/*
 * Functional interface receiving an event's ContextHolder, which may be null.
 */
package unnamed

fun interface EventCallback {
  fun onEvent(event: ContextHolder?)
}
