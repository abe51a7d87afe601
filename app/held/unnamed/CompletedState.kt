/*
 * Reports a completed fetch state as never available.
 */
package unnamed

class CompletedState(override val state: CompletedFetchState) : AvailabilityProvider {
  override val isAvailable: Boolean
    get() = false

  override fun toString(): String = super.toString()
}
