package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Tells [onTouch] true when a finger goes down anywhere in this element and false when it is
 * lifted; the touch itself goes on to the children.
 */
fun Modifier.detectUserTouch(onTouch: (Boolean) -> Unit): Modifier = pointerInput(onTouch) {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        onTouch(true)
        waitForUpOrCancellation(PointerEventPass.Initial)
        onTouch(false)
    }
}
