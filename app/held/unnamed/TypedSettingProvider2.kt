/*
 * Returns a reader for the fixed key "ad_unit_team_page_middle_mpu", chosen by the type name that
 * settings reports. The reader is a lambda that calls the matching SettingsStore getter. When the
 * type name matches none of the five supported types, the result is null.
 */
package unnamed

class TypedSettingProvider2(
    private val settings: StringSearchLoader,
    private val scope: SettingsStore
) : () -> Any? {

    private val adUnitCode: String = "ad_unit_team_page_middle_mpu"
    override fun invoke(): Any? {
        val typeName = settings.typeName
        val key = adUnitCode
        val store = scope
        // Picks a reader matching the requested value type
        val p = when {
            // Checks run top to bottom and the first match wins. A Boolean type name yields a
            // lambda that calls getBoolean only when the lambda is invoked.
            isType(Boolean::class.java, typeName) -> ({ store.getBoolean(key) })
            isType(Long::class.java, typeName) -> ({ store.getLong(key) })
            isType(Int::class.java, typeName) -> ({ store.getInt(key) })
            isType(Double::class.java, typeName) -> ({ store.getDouble(key) })
            isType(String::class.java, typeName) -> ({ store.getString(key) })
            else -> null
        }
        // The cast is a declared-type conversion, so callers must cast back or invoke it as a
        // no-argument function.
        return p as (() -> Any?)?
    }
}
