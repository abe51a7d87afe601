package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the "signature" key of the response is mapped here.
 */
internal data class CloudinaryLoginResponse(
  @JsonName("signature")
  val signature: String
)
