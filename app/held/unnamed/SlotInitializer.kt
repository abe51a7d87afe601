/*
 * Picks a settings provider for one fixed slot key based on the property's type name. Boolean,
 * Long, Int, Double and String each map to their own provider class, and all of them read from the
 * same SettingsStore.
 */
package unnamed

class SlotInitializer(
    private val propertyInfo: StringResolverD3,
    private val dataStore: SettingsStore
    ) : () -> Initializable6? {

    val slotUuid = "slot_uuid_player_page_middle_mpu"

    override fun invoke(): Initializable6? {
        val typeName = propertyInfo.typeName
        // The branches are tested in order, and an unmatched type name yields null, so callers
        // must handle a missing provider.
        val provider: Initializable6? = when {
            matchesTypeName(Boolean::class.java, typeName) -> {
                KeyedLookupAction(dataStore,  slotUuid)
            }
            matchesTypeName(Long::class.java, typeName) -> {
                LazyValueProvider2(dataStore,  slotUuid)
            }
            matchesTypeName(Int::class.java, typeName) -> {
                CachedIntProvider2(dataStore,  slotUuid)
            }
            matchesTypeName(Double::class.java, typeName) -> {
                CachedDoubleProvider(dataStore,  slotUuid)
            }
            matchesTypeName(String::class.java, typeName) -> {
                NonBlankStringProvider(dataStore, slotUuid)
            }
            else -> null
        }

        return provider
    }

}
