/*
 * Sealed base whose subclasses implement handle, receiving Unit data and an ActionState.
 */
package unnamed

sealed class ActionHandler6<T, R> {
  abstract fun handle(`data`: Unit, state: ActionState)
}
