package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.OWConversationSortOption
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only connectNetworks is nullable. Every other field has no default and needs a value to
 * construct this. Both policy keys are written with a dot in their JSON names.
 */
data class InitRemote(
    @JsonName("brand_color") val brandColor: String,
    @JsonName("id") val id: String,
    @JsonName("main_language") val mainLanguage: String,
    @JsonName("monetized") val monetized: Boolean,
    @JsonName("name") val name: String,
    @JsonName("policy.force_register") val policyForceRegister: Boolean,
    @JsonName("policy.allow_guests_to_like") val policyAllowGuestsToLike: Boolean,
    @JsonName("sort_by") val sortBy: OWConversationSortOption,
    @JsonName("website_url") val websiteUrl: String,
    @JsonName("connect_networks") val connectNetworks: List<String>?,
    @JsonName("sso_enabled") val ssoEnabled: Boolean,
    @JsonName("giphy_level") val giphyLevel: String
)
