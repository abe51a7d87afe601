/*
 * A shared Function0 callback that does nothing when invoked.
 */
package unnamed

public object NoOpFunction : Function0<Unit> {
    override fun invoke() {
    }
}
