/*
 * Gson model of the Pubmatic ad config: publisher id, ad unit id and profile id.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class PubmaticConfigRemote(
        @SerializedName("pub_id") val pubId: String,
        @SerializedName("ad_unit_id") val adUnitId: String,
        @SerializedName("profile_id") val profileId: Int
)
