package unnamed

import landaZo.common.SpotException

/**
 * Completion callback that reports onSuccess, or onError with the SpotException describing the
 * failure.
 */
public interface SpotCallback {

    public fun onSuccess()

    public fun onError(ex: SpotException)
}
