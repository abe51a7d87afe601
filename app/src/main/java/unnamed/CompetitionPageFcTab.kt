/*
 * Tab entry whose id is the text of its label name, with value equality over the name, the data
 * and the id.
 */
package unnamed

class CompetitionPageFcTab(
    name: ItemName.Label,
    val data: TabData,
) : NamedEntity {
    override val name: ItemName = name
    /**
     * The id is fixed at construction from the label's toString, so it always follows the name.
     */
    override val id: String = name.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionPageFcTab) return false
        if (name != other.name) return false
        if (data != other.data) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier hash over the same three fields that equals compares keeps the hashes of
        // equal tabs equal.
        var result = name.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "CompetitionPageFcTab(name=" + name + ", data=" + data + ", id=" + id + ")"
}
