/*
 * A named value whose equality and hashing cover both name and value, so two elements match only
 * when both are equal; a null value hashes as 0.
 */
package unnamed

class ValueElement(val value: Any?, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueElement) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ValueElement(name=$name, value=$value)"
    }
}
