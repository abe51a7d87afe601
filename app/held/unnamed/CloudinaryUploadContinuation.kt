/*
 * Holds the suspended state of a CloudinaryUploader.signAndUpload call. The fields keep its values
 * between suspensions, and invokeSuspend stores the result and calls signAndUpload again with this
 * object.
 */
package unnamed

class CloudinaryUploadContinuation(
    @JvmField val owner: CloudinaryUploader,
    continuation: CoroutineContinuation<in CloudinaryUploadContinuation>,
) : ContinuationBase(continuation) {
    @JvmField var uploader: CloudinaryUploader? = null
    @JvmField var firstString: String? = null
    @JvmField var secondString: String? = null
    @JvmField var biCallback: Function2<*, *, *>? = null
    @JvmField var callback: Function1<*, *>? = null
    @JvmField var thirdString: String? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and leaves the lower bits of label unchanged.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.signAndUpload(null, null, null, null, null, null, this)
    }
}
