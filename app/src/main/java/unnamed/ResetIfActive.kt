/*
 * Turns off a factory's active flag, doing nothing if already inactive.
 */
package unnamed

private object ResetIfActive : (NodeFactory) -> Unit {
  override fun invoke(factory: NodeFactory) {
    if (factory.isActive()) {
      factory.setActive(false)
    }
  }
}
