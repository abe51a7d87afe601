package unnamed

/**
 * Implementation of [CommonUuid].
 *
 * @property value The UUID string.
 */
public data class MoreDetailsUuid(override val value: String) : CommonUuid
