package unnamed

/**
 * Reads the ad_unit_match_page_infinity_mpu setting from [service].
 */
class AdUnitMatchPageInfinityMpuSupplier(@JvmField val service: SettingsStore) : () -> Any? {
    @JvmField
    val key = "ad_unit_match_page_infinity_mpu"

    /**
     * Reads on every call, so later changes to the setting are seen.
     */
    override fun invoke(): Any? {
        return service.getString(key)
    }
}
