package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nornera.mobile.android.feature.more.R

/**
 * The entries of the menu lists (settings and more screens) that MatchListView draws: each with
 * its label and optional icon. Written from its callers (SettingsMenuBuilder, SettingsScreen,
 * TabsViewModel, MatchListView).
 */
enum class MatchModel(@StringRes val label: Int, @DrawableRes val icon: Int? = null) {
    Notifications(R.string.page_settings_notifications),
    DarkLightMode(R.string.page_settings_darkLightMode),
    PrimaryTab(R.string.page_settings_primaryTab),
    Edition(R.string.page_settings_edition),
    ContactUs(R.string.page_settings_contactUs),
    Legal(R.string.page_settings_legal),
    ContactInfo(R.string.page_settings_contactInfo),
    DeveloperOptions(R.string.page_settings_developerOptions),
    Following(R.string.page_settings_following),
    Settings(R.string.page_settings_title),
}

/** One row of a menu list. */
data class MatchItem(val match: MatchModel)
