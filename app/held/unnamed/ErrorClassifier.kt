package unnamed

object ErrorClassifier {
    /**
     * Always an empty list; nothing is ever added to it.
     */
    val DEFAULT_SETTINGS: List<Any> = emptyList()

    // Null counts as terminal, as does an ox0 whose code matches 5 or 3
    fun isTerminal(candidate: xn1?): Boolean {
        return if (candidate is ox0 && (dm1.b(candidate.c, 5) || dm1.b(candidate.c, 3))) true else candidate == null
    }
}
