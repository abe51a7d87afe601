/*
 * Runs the block as a ComponentScope session for the owner and never returns normally.
 */
package unnamed

class CoroutineLauncher {
  suspend operator fun invoke(
    owner: LayoutOwner,
    block: suspend ComponentScope.() -> Unit
  ): Nothing {
    runSession(owner, null) { block() }
  }
}
