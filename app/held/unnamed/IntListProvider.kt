/*
 * An interface for types that expose a ValueSeries of Int values.
 */
package unnamed

interface IntListProvider {
    val values: ValueSeries<Int>
}
