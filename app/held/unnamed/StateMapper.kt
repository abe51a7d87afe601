package unnamed

/**
 * Stateless, and map is a JvmStatic method so Java callers need no INSTANCE.
 */
object StateMapper {
    // A missing flag counts as disabled
    @JvmStatic
    fun map(snapshot: StateSource): CommercialInfo = CommercialInfo(snapshot.flag?.enabled ?: false)
}
