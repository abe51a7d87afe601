/*
 * Retrofit service that sends an upload request as a POST body to image/upload and returns a Call.
 */
package unnamed

import landaZo.core.utils.CloudinaryUploadRequest
import landaZo.core.utils.CloudinaryUploadResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface CloudinaryUploadApi {
    @POST("image/upload")
    fun uploadImage(@Body request: CloudinaryUploadRequest): Call<CloudinaryUploadResponse>
}
