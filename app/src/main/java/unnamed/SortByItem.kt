/*
 * Pairs a sort option with a display label. Equality and hashCode depend only on option, so items
 * that share an option but differ in label are equal.
 */
package unnamed

import landaZo.core.data.remote.model.OWConversationSortOption

public class SortByItem(public val option: OWConversationSortOption, public val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means no subclass instance is ever equal to a SortByItem.
        if (other?.javaClass != javaClass) return false

        other as SortByItem
        return option == other.option
    }

    override fun hashCode(): Int {
        return option.ordinal
    }

    public override fun toString(): String {
        return label
    }
}
