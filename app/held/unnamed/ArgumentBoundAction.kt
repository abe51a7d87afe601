/*
 * Binds a fixed payload to a nullable action as a no-argument function; invoking it throws if
 * action is null.
 */
package unnamed

class ArgumentBoundAction(
    val action: ((ActionPayload) -> Unit)?,
    val argument: ActionPayload
) : () -> Unit {
    override fun invoke() {
        action!!.invoke(argument)
    }
}
