package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * A stateless singleton, usable wherever an IntValueHolder callback is required.
 */
internal object IntIgnoringAction : Function1<IntValueHolder, Unit> {
  // No-op callback: the received value is not used.
  override fun invoke(value: IntValueHolder) {
  }
}
