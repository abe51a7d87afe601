package landaZo.core.data.remote.model.responses

import unnamed.JsonName

/**
 * Only the "signature" key of the response is mapped here.
 */
internal data class CloudinaryLoginResponse(
  @JsonName("signature")
  val signature: String
)
