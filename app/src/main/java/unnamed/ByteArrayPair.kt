/*
 * Pairs two byte arrays; as a plain class, its equality is reference identity.
 */
package unnamed

class ByteArrayPair(val first: ByteArray, val second: ByteArray)
