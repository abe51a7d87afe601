package unnamed

class PreConversationButtonLabel(
    val labelId: Int,
    val messagesCount: Int?
) {

    /**
     * Equal only when both labelId and messagesCount match; a null count equals only another null
     * count.
     */
    override fun equals(other: Any?): Boolean {
        // Check if the object is compared with itself
        if (this === other) return true

        // Check if the other object is of the same class
        if (other !is PreConversationButtonLabel) return false

        // Compare individual fields
        if (labelId != other.labelId) return false
        if (messagesCount != other.messagesCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Generate a hash code based on the fields
        var result = labelId.hashCode()
        // A null count hashes as 0, so hashCode stays consistent with equals.
        result = 31 * result + (messagesCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Provide a custom string representation
        return "PreConversationButtonLabel(labelId=$labelId, messagesCount=$messagesCount)"
    }
}
