/*
 * Keeps the suspended state of onScrollCaptureImageRequest between resumptions; the fields keep
 * its locals across suspension and label records progress.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ScrollCaptureImageRequestContinuation(
	@JvmField val owner: ComposeScrollCaptureCallback,
	completion: Continuation2<in ScrollCaptureImageRequestContinuation>,
	
) : InterceptedContinuation(completion as Continuation2<Any?>) {
	@JvmField var resultData: Any? = null
	@JvmField var label: Int = 0
	@JvmField var captureCallback: ComposeScrollCaptureCallback? = null
	@JvmField var pendingTile: Rect? = null
	@JvmField var captureRequest: Any? = null
	@JvmField var tileLeft: Int = 0
	@JvmField var tileTop: Int = 0

	override fun invokeSuspend(result: Any?): Any? {
		this.resultData = result
		// Sets the top bit of label, then re-enters the owner's function with this object so it
		// resumes from the stored state.
		this.label = this.label or Int.MIN_VALUE
		return ComposeScrollCaptureCallback.onScrollCaptureImageRequest(this.owner, null, null, this)
	}
}
