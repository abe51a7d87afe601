/*
 * Holds text together with a current index and its maximum index.
 */
package unnamed

data class FcTextTypingAnimationState(
    val index: Int,
    val maxIndex: Int,
    val text: String
)
