package unnamed

class IntLookupFunction(
    val store: SettingsStore,
    val key: String,
) : () -> Int? {
    /**
     * Returns null when no value is stored. Values outside the Int range keep only their low 32
     * bits.
     */
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
