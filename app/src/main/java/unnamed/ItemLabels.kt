/*
 * Supplies three strings for an item: label, subtitle and icon URL.
 */
package unnamed

interface ItemLabels {

    fun getLabel(): String

    fun getSubtitle(): String

    fun getIconUrl(): String
}
