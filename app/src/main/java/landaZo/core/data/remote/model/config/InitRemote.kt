/*
 * Gson model of the init config, mapping snake_case JSON keys onto camelCase properties.
 */
package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.OWConversationSortOption
import com.google.gson.annotations.SerializedName

/**
 * Gson takes each SerializedName literally, so "policy.force_register" matches a top-level key
 * with a dot in its name, not a nested policy object. connectNetworks is the only nullable
 * property here.
 */
data class InitRemote(
    @SerializedName("brand_color") val brandColor: String,
    @SerializedName("id") val id: String,
    @SerializedName("main_language") val mainLanguage: String,
    @SerializedName("monetized") val monetized: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("policy.force_register") val policyForceRegister: Boolean,
    @SerializedName("policy.allow_guests_to_like") val policyAllowGuestsToLike: Boolean,
    @SerializedName("sort_by") val sortBy: OWConversationSortOption,
    @SerializedName("website_url") val websiteUrl: String,
    @SerializedName("connect_networks") val connectNetworks: List<String>?,
    @SerializedName("sso_enabled") val ssoEnabled: Boolean,
    @SerializedName("giphy_level") val giphyLevel: String
)
