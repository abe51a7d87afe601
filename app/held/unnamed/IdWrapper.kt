/*
 * Minimal identifiable value that carries only a string id.
 */
package unnamed

class IdWrapper constructor(override val id: String) : Identifiable3
