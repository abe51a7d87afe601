/*
 * Bound function reference that reloads the ReloadController held as its receiver; any other
 * receiver makes the cast throw.
 */
package unnamed

internal class ReloadAction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : LambdaReference(arity = arity, receiver = receiver, owner = owner, name = name, signature =
    signature, flags = flags), Function0<Unit> {
  public override operator fun invoke(): Unit {
    ReloadController.reload(receiver as ReloadController)
  }
}
