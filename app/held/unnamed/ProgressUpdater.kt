/*
 * A single-method interface for suspending callbacks that receive a ScrollDeltaScope and a total
 * weight.
 */
package unnamed

public fun interface ProgressUpdater {
  public suspend fun updateProgress(scope: ScrollDeltaScope, totalWeight: Float)
}
