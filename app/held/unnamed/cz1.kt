/*
 * Marks the commenting screen dirty, hands runIfLoggedIn a DotsClicked action sharing a flag, then
 * returns that flag's value.
 */
package unnamed

class DotsClickedReference(receiver: CommentingScreenState) : () -> Boolean {
    val receiver: CommentingScreenState = receiver
    override fun invoke(): Boolean {
        receiver.setDirty()
        val flag = DirtyFlag()
        receiver.runIfLoggedIn(DotsClicked(flag, 0))
        return flag.value
    }
}
