package unnamed

class EmptyKeyHolder {
    /**
     * All instances are equal to each other, since the class has no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmptyKeyHolder
    }

    // All instances share one hash code, as they are all equal.
    override fun hashCode(): Int = javaClass.hashCode()
}
