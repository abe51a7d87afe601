/*
 * Gson model that holds only the signature string of a Cloudinary login response.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName

internal data class CloudinaryLoginResponse(
  @SerializedName("signature")
  val signature: String
)
