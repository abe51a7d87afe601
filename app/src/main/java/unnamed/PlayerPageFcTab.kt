/*
 * Tab whose id is the string form of its name. Equality and hashing combine name, data and id, so
 * two tabs are equal only when all three match, and equal tabs hash alike.
 */
package unnamed

class PlayerPageFcTab(
    override val name: TabName,
    val data: TabItem,
) : Tab2 {
    override val id: String = name.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerPageFcTab) return false

        if (name != other.name) return false
        if (data != other.data) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerPageFcTab(name=$name, data=$data, id=$id)"
    }
}
