/*
 * Mirrors an index when flipped, so size 5 and index 1 give 3.
 */
package unnamed

object IndexUtils {
    fun reverseIndex(index:Int, size:Int, isFlipped:Boolean):Int = if (isFlipped) size - index - 1 else index
}
