/*
 * Exposes the receiver's getCommentStyle result as a no-argument function.
 */
package unnamed

class CommentStyleGetter(private val receiver: OverlayContent) : Function0<Any?> {

    override fun invoke(): Any? =
        receiver.getCommentStyle()
}
