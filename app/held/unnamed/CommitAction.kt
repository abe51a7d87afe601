/*
 * Zero-argument callback that commits the wrapped pending changes and always reports true.
 */
package unnamed

public class CommitAction(private val target: PendingChanges) : LambdaBase(arity = 0),
    Function0<Boolean> {
  public override operator fun invoke(): Boolean {
    this.target.commit()
    return true
  }
}
