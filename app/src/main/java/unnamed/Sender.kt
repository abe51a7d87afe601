/*
 * A message sender whose equality and hash code come from both name and photo URL, each defaulting
 * to an empty string.
 */
package unnamed

internal class Sender(
    val name: String = "",
    val photoUrl: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sender) return false

        if (name != other.name) return false
        if (photoUrl != other.photoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + photoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label reads photoURL, although the property is named photoUrl.
        return "Sender(name=$name, photoURL=$photoUrl)"
    }
}
