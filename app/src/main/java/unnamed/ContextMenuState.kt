package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

class ContextMenuState {
    sealed class Status {

        class Open(val offset: Offset) : Status() {
            init {
                // An open menu needs a real position; an unspecified offset must use Closed.
                check(offset.isSpecified) {
                    "ContextMenuState.Status should never be open with an unspecified offset." +
                        " Use ContextMenuState.Status.Closed instead."
                }
            }

            /**
             * Open instances compare by offset alone, so two opens at one point are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Open) return false

                return (other.offset == offset)
            }

            override fun hashCode(): Int {
                return offset.hashCode()
            }

            override fun toString(): String {
                return "Open(offset=$offset)"
            }
        }

        /**
         * A single shared instance, so every Closed status is the same object.
         */
        object Closed : Status() {
            override fun toString(): String {
                return "Closed"
            }
        }
    }

    /**
     * State of the context menu; this must have 1 of 2 states, [Status.Closed] if the context
     * menu performing the relevant action is not currently displayed, or [Status.Open] if it
     * currently is (and in this case the [Offset] of the context menu will have been provided)
     */
    val state: MutableState<Status> = mutableStateOf(Status.Closed)

    /**
     * Equality and hash read the current status, so both change whenever state is updated.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false

        return other.state.value == state.value
    }

    override fun hashCode(): Int {
        return state.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${state.value})"
    }
}
