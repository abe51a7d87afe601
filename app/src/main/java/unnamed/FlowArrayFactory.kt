/*
 * Creates a fresh array of nulls with one slot per flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class FlowArrayFactory(
  private val flows: Array<out Flow<*>>
) : () -> Array<Any?> {
  override fun invoke() = arrayOfNulls<Any?>(flows.size)
}
