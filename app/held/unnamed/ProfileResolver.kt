/*
 * Resolves profile requests. Its companion exposes one shared empty persistent map.
 */
package unnamed

interface ProfileResolver {
    fun resolve(key: ProfileRequest<*>): Any?

    companion object Defaults {
        val empty = PersistentHashMap3.EMPTY2
    }
}
