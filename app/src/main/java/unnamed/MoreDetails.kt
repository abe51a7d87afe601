/*
 * Value holder for a title, uuid and type, with equality, hash and text built from all three
 * fields, as a data class would build them.
 */
package unnamed

class MoreDetails(
    val title: String,
    val uuid: CommonUuid,
    val type: MoreDetailsType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreDetails) return false

        if (title != other.title) return false
        if (uuid != other.uuid) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Multiplying by 31 folds in each field in order: field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        result = 31 * result + uuid.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreDetails(" +
            "title=$title, " +
            "uuid=$uuid, " +
            "type=$type" +
            ")"
    }
}
