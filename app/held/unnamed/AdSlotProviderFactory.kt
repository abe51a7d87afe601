/*
 * Builds a settings provider for the fixed ad unit key. The definition's type name picks a
 * Boolean, Long, Int, Double or String provider over the host store, and any other type gives
 * null.
 */
package unnamed

class AdSlotProviderFactory(
        val definition: StringUrlLoader,
        val host: SettingsStore
    ) : Function0<Any?> {
    val adUnitId: String = "ad_unit_team_page_top_mpu"
    override fun invoke(): Any? {
        val typeName = definition.typeName
        val isBoolean = ClassUtils.isType(Boolean::class.javaPrimitiveType, typeName)
        val unitId = adUnitId
        val store = host
        // The checks run in order and the first match wins, so a Long type name gives
        // LongSettingProvider(host, "ad_unit_team_page_top_mpu").
        val provider = if (isBoolean) {
            BooleanSettingProvider(store, unitId)
        } else if (ClassUtils.isType(java.lang.Long.TYPE, typeName)) {
            LongSettingProvider(store, unitId)
        } else if (ClassUtils.isType(Integer.TYPE, typeName)) {
            IntSettingProvider(store, unitId)
        } else if (ClassUtils.isType(java.lang.Double.TYPE, typeName)) {
            DoubleSettingProvider(store, unitId)
        } else if (ClassUtils.isType(String::class.java, typeName)) {
            StringSettingProvider(store, unitId)
        } else {
            null
        }
        Checks.ensureFunctionArity(0, provider)
        return provider
    }
}
