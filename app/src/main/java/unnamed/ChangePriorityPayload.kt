/*
 * Pairs a uuid with a priority; construction throws IllegalArgumentException when newPriority is
 * below 1.
 */
package unnamed

data class ChangePriorityPayload(
    val uuid: String,
    val newPriority: Int
) {
    init {
        require(newPriority > 0) { "Priority starts from 1 up" }
    }
}
