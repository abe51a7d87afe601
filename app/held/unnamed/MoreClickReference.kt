/*
 * Bound reference to MoreButtonController.onMoreClick that, when invoked, calls the receiver's
 * onMoreClicked and then onMoreClickHandled.
 */
package unnamed

public class MoreClickReference(receiver: MoreButtonController?) :
    BoundMethodReference(0, receiver, MoreButtonController::class.java, "onMoreClick", "onMoreClick()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as MoreButtonController
        receiver.onMoreClicked.invoke()
        receiver.onMoreClickHandled.invoke()
    }
}
