/*
 * Gson model for a JSON array of appeal options, where each item's appeal type is read through
 * AppealTypeDecoder.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.decoders.AppealTypeDecoder
import unnamed.AppealType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson parse a top-level JSON array directly into this type.
 */
class AppealOptionsResponse : ArrayList<AppealOptionsResponse.AppealOptionsResponseItem>() {
  data class AppealOptionsResponseItem(
    @SerializedName("appeal_type")
    @JsonAdapter(AppealTypeDecoder::class)
    val appealType: AppealType,
    @SerializedName("required_additional_info")
    val requiredAdditionalInfo: Boolean,
  )
}
