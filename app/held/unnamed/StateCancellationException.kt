/*
 * CancellationException that also carries an integer code and an AnimatedState.
 */
package unnamed

import java.util.concurrent.CancellationException

class StateCancellationException(val code: Int, val state: AnimatedState<Float, AnimatedVector>) : CancellationException()
