package unnamed

object CollectionUtils {
    /**
     * Returns 1 to 4 unchanged; any other value, including 0 or a negative number, throws
     * NullPointerException.
     */
    fun normalizeIndex(value: Int): Int =
        when (value) {
            1 -> 1
            else -> if (value == 2) {
                2
            } else if (value == 3) {
                3
            } else if (value == 4) {
                4
            } else {
                throw NullPointerException()
            }
        }

    /**
     * Only value is used: the result is always a one-element list, and the other three arguments
     * do not affect it.
     */
    fun singletonListChecked(
        value: String,
        other: String,
        otherName: String,
        resultName: String,
    ): List<String> {
        return listOf(value)
    }
}
