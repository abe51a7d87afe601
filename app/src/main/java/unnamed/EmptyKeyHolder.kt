package unnamed

class EmptyKeyHolder {
    /**
     * All instances are equal to each other, since the class has no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmptyKeyHolder
    }

    // Hashing is not supported for this holder.
    override fun hashCode(): Int = throw NullPointerException()
}
