/*
 * Turns one cursor row into Features by reading twelve columns by position and passing them, in
 * order, to the supplied mapper.
 */
package unnamed

class RowMapper2(
    private val mapper: (
        id: Long,
        sport: String,
        is_free_trial_enabled: Boolean,
        is_seven_days_free_trial_enabled: Boolean,
        is_limited_time_offer_enabled: Boolean,
        is_food_guarantee_enabled: Boolean,
        is_main_menu_feature_highlight_enabled: Boolean,
        is_device_feature_highlight_enabled: Boolean,
        is_onboarding_music_enabled: Boolean,
        is_terrarium_enabled: Boolean,
        is_subscription_downgrade_enabled: Boolean,
        is_subscription_upgrade_enabled: Boolean,
    ) -> Features,
) : (ResultCursor) -> Features {
    /**
     * Column order is fixed: 0 is the long id, 1 the sport string, and 2 to 11 the ten flags in
     * the mapper's parameter order; a null in any column throws NullPointerException through !!.
     */
    override fun invoke(cursor: ResultCursor): Features = mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getBoolean(2)!!,
        cursor.getBoolean(3)!!,
        cursor.getBoolean(4)!!,
        cursor.getBoolean(5)!!,
        cursor.getBoolean(6)!!,
        cursor.getBoolean(7)!!,
        cursor.getBoolean(8)!!,
        cursor.getBoolean(9)!!,
        cursor.getBoolean(10)!!,
        cursor.getBoolean(11)!!,
    )
}
