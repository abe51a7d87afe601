package unnamed

/**
 * An id of the sports data (team, competition, player, ...), carried as its string value.
 */
interface CommonUuid {
    val value: String
}
