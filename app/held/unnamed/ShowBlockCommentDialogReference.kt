/*
 * A bound one-argument function reference that passes each string it receives to
 * showBlockCommentDialog on the CommentingScreenState captured at construction.
 */
package unnamed

class ShowBlockCommentDialogReference(receiver: CommentingScreenState) : FunctionReferenceImpl(
    arity = 1,
    receiver = receiver,
    owner = CommentingScreenState::class.java,
    name = "showBlockCommentDialog",
    signature = "showBlockCommentDialog(Ljava/lang/String;)V",
    flags = 0,
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as CommentingScreenState).showBlockCommentDialog(p1)
    }
}
