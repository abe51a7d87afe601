package unnamed

import kotlinx.serialization.Serializable

/** The uuid of an editorial content item, as a deep link names it. */
@Serializable
data class ContentUuid(override val value: String) : CommonUuid
