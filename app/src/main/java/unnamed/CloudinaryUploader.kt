package unnamed

import landaZo.core.data.remote.model.requests.CloudinaryLoginRequest
import landaZo.core.presentation.flow.zoom.FullScreenImageFragment
import landaZo.core.utils.CloudinaryUploadRequest
import landaZo.core.utils.CloudinaryUploadResponse
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-and-upload step of a comment's image (the held CloudinaryUploadContinuation's signAndUpload): the gateway
 * signs the upload's query (CommentRepository.cloudinarySign), then the comment images' host takes the image with that
 * signature (CloudinaryUploadApi), the host that FullScreenImageFragment's setting names. Nothing gives an api key:
 * an empty one is sent.
 */
internal class CloudinaryUploader(private val commentRepository: CommentRepository) {

    private val api: CloudinaryUploadApi by lazy {
        Retrofit.Builder().baseUrl(FullScreenImageFragment.imagesUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(CloudinaryUploadApi::class.java)
    }

    /** Uploads [file] (a data URI) under [publicId]; the host answers its asset id and the image's size. */
    suspend fun signAndUpload(postId: String, publicId: String, file: String): CloudinaryUploadResponse {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // The signed parameters, sorted by name.
        val signature = commentRepository.cloudinarySign(postId, CloudinaryLoginRequest("public_id=$publicId&timestamp=$timestamp"))
        return api.uploadImage(CloudinaryUploadRequest(signature, file, "", timestamp, publicId)).await()
    }
}
