/*
 * Decides, for each image result, whether to run a timed transition. The Factory passes successful
 * results that did not come from the memory cache to an ImageTransitionRunner. It passes all other
 * results to the default SessionController factory. On close, the runner reloads the target,
 * builds a TransitionEvent from the result's drawable, scale and duration, and then calls
 * onSuccess or onError on the target according to the result type.
 */
package unnamed

/** A [SessionController] that builds a [TransitionEvent] for the result and notifies the target. */
class ImageTransitionRunner(
    val target: Reloadable,
    val request: IconSpec,
    val durationMillis: Int,
    val placeholderAllowed: Boolean,
) : SessionController {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun close() {
        target.reload()

        TransitionEvent(
            null,
            request.drawable,
            request.imageRequest.scale,
            durationMillis,
            !(request is SuccessResult && request.isPlaceholderAllowed),
            placeholderAllowed,
        )
        // Only SuccessResult and ErrorResult are handled, and any other IconSpec throws
        // NoWhenBranchMatchedException.
        when (request) {
            is SuccessResult -> target.onSuccess()
            is ErrorResult -> target.onError()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    class Factory(
        val durationMillis: Int = 100,
    ) : SessionController.Factory {
        val crossfadeEnabled: Boolean = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Reloadable, request: IconSpec): SessionController {
            // Skip the transition if the request is not a successful uncached request.
            if (request !is SuccessResult || request.dataSource == DataSource2.MEMORY_CACHE) {
                return SessionController.Factory.instance.create(target, request)
            }

            return ImageTransitionRunner(
                target = target,
                request = request,
                durationMillis = durationMillis,
                placeholderAllowed = crossfadeEnabled,
            )
        }

        override fun equals(other: Any?): Boolean {
            // Equality and hashing use both durationMillis and crossfadeEnabled, so Factory(100)
            // equals Factory(), since the default duration is 100.
            return other is Factory && durationMillis == other.durationMillis && crossfadeEnabled == other.crossfadeEnabled
        }

        override fun hashCode(): Int {
            return 31 * durationMillis + crossfadeEnabled.hashCode()
        }
    }
}
