/*
 * Extends Sample with a timestamp and float x and y coordinates.
 */
package unnamed

interface Measurement : Sample {
    fun getTimestamp(): Long
    fun getX(): Float
    fun getY(): Float
}
