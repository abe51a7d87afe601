/*
 * A singleton implementing SharedInstanceType that declares no members of its own.
 */
package unnamed

public object SharedInstanceHolder2 : SharedInstanceType
