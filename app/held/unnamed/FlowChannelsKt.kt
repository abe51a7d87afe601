/*
 * Forwards each channel element to the collector, cancelling the channel afterwards with any
 * thrown error when consume is set.
 */
package unnamed

@JvmName(name = "emitAllImpl")
suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
  FloatStateFactory.ensureActive(this)
  var cause: Throwable? = null
  try {
    for (element in channel) emit(element)
  } catch (e: Throwable) {
    cause = e
    throw e
  } finally {
    if (consume) channel.cancelConsumed(cause)
  }
}
