/*
 * Adds a count property to a ValueProvider5 of Int values.
 */
package unnamed

internal interface CountProvider : ValueProvider5<Int> {
    val count: Int
}
