package unnamed

import landaZo.core.utils.CloudinaryUploadRequest
import landaZo.core.utils.CloudinaryUploadResponse

interface CloudinaryUploadApi {
    /**
     * The request is sent as the POST body to the relative image/upload path.
     */
    @PostEndpoint("image/upload")
    fun uploadImage(@RequestPayload request: CloudinaryUploadRequest): Call2<CloudinaryUploadResponse>
}
