package unnamed

import landaZo.common.SpotException

/** Turns any failure into the SDK's SpotException (one already is passes through). */
object SpotErrorConverter {
    fun convert(error: Throwable): SpotException = error as? SpotException ?: SpotException(error)
}
