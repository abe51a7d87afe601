/*
 * Supplies a primary and a secondary text for each index; either may be null.
 */
package unnamed

interface IndexedTextSource {
    fun primaryText(index: Int): String?

    fun secondaryText(index: Int): String?
}
