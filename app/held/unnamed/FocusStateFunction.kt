/*
 * Runs the receiver's c callback only when Q1() on its f returns FocusTargetState.Inactive, and
 * otherwise does nothing.
 */
package unnamed

import androidx.compose.ui.focus.b
import kotlin.jvm.functions.Function0

class FocusStateFunction(private val receiver: b) : Function0<Unit> {
    override fun invoke() {
        if (this.receiver.f.Q1() == FocusTargetState.Inactive) {
            this.receiver.c.invoke()
        }
    }
}
