/*
 * Buffers the store's holder value for config; sendEvent binds config to the buffer's current int
 * state.
 */
package unnamed

private class ScopedSender(private val config: ContentId, val scope: CoroutineContextProvider, private val store: ItemBinder) {

  val buffer = ScopedBuffer(store.createHolder(config).value)
  var sent = false

  fun sendEvent() {
    val cause = buffer.state.intValue()
    store.bind(config, cause, true)
  }

}
