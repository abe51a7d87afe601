/*
 * Binds a team item to an action so the action can run later without arguments.
 */
package unnamed

class DeferredAction4(val action: (TeamItem) -> Unit, val item: TeamItem) : () -> Unit {
    override fun invoke() {
        this.action(item)
    }
}
