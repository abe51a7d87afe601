/*
 * A no-argument action whose behaviour depends on kind. Kind 0 treats target as a comment
 * controller and key as a comment id whose thread it opens. Any other kind calls target as a
 * one-argument function with key as a SelectionEvent.
 */
package unnamed

import androidx.annotation.Keep
class SelectionUpdateAction(private val kind: Int, private val target: Any, private val key: Any) : Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
          0 -> {
              // A target or key of the wrong type throws ClassCastException here.
              val controller = target as CommentThreadController;
              val commentId = key as String

              val comment = controller.getComments().firstOrNull { it.comment.id == commentId }
              if (comment != null) {
                  // If it has replies, show its thread
                  if (!comment.replies.isEmpty()) {
                      // The thread opens only when the controller's lookup also finds the comment
                      // with replies. It then resets to page 1.
                      val root = controller.findCommentById(commentId)
                      if (root != null && !root.replies.isEmpty()) {
                          controller.setRootCommentForThread(commentId)
                          controller.setCurrentPage(1)
                      }
                  } else {
                      // For a comment without replies, the root is set to its id if that id is
                      // among the listed comments, and otherwise to an empty string.
                      val rootComments = controller.getComments()
                      // Keep the id only when it belongs to one of the listed comments
                    controller.setRootCommentForThread(if(commentId in rootComments.map{ it.comment.id }) commentId else "")
                  }
              }
          }
          else -> {
              @Suppress("UNCHECKED_CAST")
              val fn = target as Function1<SelectionEvent?, Unit>;
              return fn(key as SelectionEvent?);
          }
        }
    }
}
