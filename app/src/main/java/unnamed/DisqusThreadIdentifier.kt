/*
 * Wraps a thread uuid string; equality and hashing follow the uuid.
 */
package unnamed

public data class DisqusThreadIdentifier(val uuid: String)
