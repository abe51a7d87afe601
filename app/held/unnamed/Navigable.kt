/*
 * Sealed BaseContract that adds a navigator callback and a store.
 */
package unnamed

internal sealed interface Navigable : BaseContract {
  val navigator: CommentCreateCallback
  val store: CommentCreationViewModel2
}
