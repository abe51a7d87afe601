package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName as JsonName

/**
 * profileId is an Int, unlike the two String identifiers beside it.
 */
data class PubmaticConfigRemote(
        @JsonName("pub_id") val pubId: String,
        @JsonName("ad_unit_id") val adUnitId: String,
        @JsonName("profile_id") val profileId: Int
)
