/*
 * Extends Throwable rather than Exception, so catch blocks for Exception do not catch it.
 */
package unnamed

class GuestCommentException : Throwable() {
    override val message: String = "Guest user cannot post comment"
}
