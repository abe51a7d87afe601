package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * A stateless singleton, so one shared instance serves every caller.
 */
internal object ListIgnoringAction : Function1<List<*>, Unit> {
  // No-op callback: the received list is not used.
  override fun invoke(list: List<*>) {
  }
}
