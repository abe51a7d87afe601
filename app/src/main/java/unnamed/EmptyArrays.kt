/*
 * A single shared zero-length Array<Any>, held in EMPTY.
 */
package unnamed

object EmptyArrays {
    val EMPTY : Array<Any> = emptyArray()
}
