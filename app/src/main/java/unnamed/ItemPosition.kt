/*
 * Identifies a list item by index and optional key; equality needs both to match.
 */
package unnamed

class ItemPosition(val index: Int, val key: Any?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPosition) return false

        if (index != other.index) return false

        return key == other.key
    }

    override fun hashCode(): Int {
        // A null key hashes as 0, so ItemPosition(3, null) hashes to 93.
        return index.hashCode() * 31 + (key?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ItemPosition(index=$index, key=$key)"
    }
}
