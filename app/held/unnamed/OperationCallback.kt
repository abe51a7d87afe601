package unnamed

/**
 * Receives a listener and an index.
 */
internal interface OperationCallback {

  /**
   * Takes an OperationHost.Listener. The interface sets no order for these calls.
   */
  fun setListener(listener: OperationHost.Listener)

  /**
   * Sets the index.
   */
  fun setIndex(index: Int)
}
