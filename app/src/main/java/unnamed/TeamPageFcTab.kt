/*
 * Tab entry named by a team label, with its id taken from that label's toString. Equality and
 * hashing compare name, data and id in the same order, so equal tabs share a hash.
 */
package unnamed

public class TeamPageFcTab(
    teamName: ItemName.Label,
    public val data: TabData
) : NamedEntity {
    override val name: TabTitle = teamName
    /**
     * Computed once, at construction, from the label.
     */
    override val id: String = teamName.toString()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamPageFcTab) return false

        if (name != other.name) return false
        if (data != other.data) return false
        if (id != other.id) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    public override fun toString(): String {
        return "TeamPageFcTab(name=$name, data=$data, id=$id)"
    }
}
