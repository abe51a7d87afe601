package unnamed

/**
 * Where a typing animation stands: the entry being typed, the last entry's index and the text shown.
 */
data class TextTypingAnimationState(
    val index: Int,
    val maxIndex: Int,
    val text: String,
)
