/*
 * Property reference that reads isCtrlPressed from the key event held by a KeyEventWrapper
 * receiver.
 */
package unnamed

internal object CtrlPressedGetter : PropertyReference(
    KeyEventModifiers::class.java,
    "isCtrlPressed",
    "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
    1
) {
    override fun get(receiver: Any?): Any = (receiver as KeyEventWrapper).value.isCtrlPressed
}
