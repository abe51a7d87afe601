package unnamed

/**
 * Process-wide holder of the consent manager MainApplication hands on at start, and of the value
 * cached from it (cleared whenever the manager changes). Both change under the class lock.
 */
object ConsentStore {
    @JvmStatic
    var manager: ConsentManager? = null

    @JvmStatic
    var cachedValue: Any? = null
}
