/*
 * Recomposes RetryableContent with the captured arguments and the given composer, and ignores the
 * force argument.
 */
package unnamed

import androidx.compose.runtime.Composer

class UpdateScopeLambda(
  val selectedIndex: Int,
  val enabled: Boolean,
  val uiState: TextColorProvider,
  val loading: Boolean,
  val onRetry: () -> Unit,
  val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, force: Int) {
        // ORing 1 sets the lowest bit of changedFlags; for example, 6 becomes 7.
        RetryableContent(selectedIndex, enabled, uiState, loading, onRetry, composer, changedFlags or 1)
    }
}
