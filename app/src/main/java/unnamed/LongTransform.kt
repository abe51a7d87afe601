/*
 * Maps a Long value, either alone or together with an integer index.
 */
package unnamed

interface LongTransform {
    fun transformLong(value: Long): Long

    fun transformWithIndex(i: Int, value: Long): Long
}
