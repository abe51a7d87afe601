/*
 * Holds followed-match payloads and followed-item UI models together.
 */
package unnamed

internal data class LegacyAddFollowedPayload(
    val matches: List<AddFollowedMatchPayload>,
    val items: List<FollowedItemUiModel>,
)
