/*
 * Tab entry with value equality: two instances are equal when both id and name are equal.
 */
package unnamed

class PreviewTabData(
    override val name: ItemName,
    override val id: String
) : NamedEntity {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviewTabData) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals, the hash is 31 × the id hash + the name hash; for example, an id
        // hash of 2 and a name hash of 5 give 67.
        val result = id.hashCode() * 31
        return name.hashCode() + result
    }

    override fun toString(): String {
        return "PreviewTab(id=$id, name=$name)"
    }
}
