/*
 * Holds a single ContextStore in a read-only property and has no other behaviour.
 */
package unnamed

class ContextHolder4(val context: ContextStore)
