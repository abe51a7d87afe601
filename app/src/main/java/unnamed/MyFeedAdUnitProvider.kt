/*
 * Reads the my-feed ad unit id from the settings store under a fixed key; the result is nullable.
 */
package unnamed

class MyFeedAdUnitProvider(private val source: SettingsStore) :
    () -> String? {
    override fun invoke(): String? = source.getString(adUnitId)

    companion object {
        private const val adUnitId = "ad_unit_my_feed_infinity_mpu"
    }
}
