package unnamed

/**
 * Exposes a CommonUuid for types that can be identified by it.
 */
interface Identifiable2 {

    val uuid: CommonUuid
}
