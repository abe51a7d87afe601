/*
 * Describes a snackbar message: its type, text, optional action, the delay before it shows and how
 * long it stays. Only the custom variant takes the two timings from its caller.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal sealed interface SnackbarMessage {
    val type: MessageType
    val message: ItemName
    val delay: Duration
    val duration: Duration
    val callToActionData: Action2?

    data class CustomDurationMessage private constructor(
        override val type: MessageType,
        override val message: ItemName,
        override val delay: Duration,
        override val duration: Duration,
        override val callToActionData: Action2?
    ) : SnackbarMessage {
        // This is the only public way to build a custom message, so such messages always have the
        // Error type and no action.
        constructor(
            message: ItemName,
            delay: Duration,
            duration: Duration
        ) : this(MessageType.Error, message, delay, duration, null)
    }

    data class LongMessage(
        override val type: MessageType,
        override val message: ItemName,
        override val callToActionData: Action2? = null
    ) : SnackbarMessage {
        /**
         * A long message waits 200 ms and then shows for 3000 ms.
         */
        override val delay = 200.milliseconds
        override val duration = 3000.milliseconds
    }

    data class ShortMessage(
        override val type: MessageType,
        override val message: ItemName,
        override val callToActionData: Action2? = null
    ) : SnackbarMessage {
        /**
         * This differs from the long message only in its 2000 ms display time.
         */
        override val delay = 200.milliseconds
        override val duration = 2000.milliseconds
    }
}
