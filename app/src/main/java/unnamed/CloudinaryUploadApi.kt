package unnamed

import landaZo.core.utils.CloudinaryUploadRequest
import landaZo.core.utils.CloudinaryUploadResponse
import retrofit2.Call as Call2
import retrofit2.http.Body as RequestPayload
import retrofit2.http.POST as PostEndpoint

internal interface CloudinaryUploadApi {
    /**
     * The request is sent as the POST body to the relative image/upload path.
     */
    @PostEndpoint("image/upload")
    fun uploadImage(@RequestPayload request: CloudinaryUploadRequest): Call2<CloudinaryUploadResponse>
}
