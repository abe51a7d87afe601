/*
 * Holds two int arrays together, exposed as first and second.
 */
package unnamed

internal class IndexPair(val first: IntArray, val second: IntArray)
