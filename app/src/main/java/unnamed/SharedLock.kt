/*
 * One process-wide object, exposed to Java as a static field.
 */
package unnamed

@JvmField
val lock: Any = Any()
