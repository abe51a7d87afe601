package unnamed

/**
 * Reads the setting stored under [key] from [service] as a boolean.
 */
class GetterByKey(@JvmField val service: SettingsStore, @JvmField val key: String) : () -> Any? {

    /**
     * Reads on every call, so later changes to the setting are seen.
     */
    override fun invoke(): Any? {
        return service.getBoolean(key)
    }
}
