/*
 * One-argument action whose kind selects a branch. Kind 0 treats the payload as an IdHolder and
 * the argument as a TaskSet: it ties the TaskSet's edges to the reference and to its parent, then
 * sets fresh width and height components. Any other kind applies a ConfigBlock built from the
 * payload's options to the builder's config.
 */
package unnamed

class ScopedBlockAction(
    private val payload: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            // The casts throw ClassCastException when the payload or argument does not match the
            // chosen kind.
            0 -> {
                val reference = payload as IdHolder
                val scope = obj as TaskSet
                scope.top.applyWithDefaults(reference.bottom)
                val parent = scope.parent
                scope.bottom.applyWithDefaults(parent.bottom)
                ResultType.dispatch(scope.start, parent.start)
                ResultType.dispatch(scope.end, parent.end)
                scope.setHeight(ComponentHolder.Factory.create())
                scope.setWidth(ComponentHolder.Factory.create())
            }
            else -> {
                val options = payload as SocketConnector.Options
                val builder = obj as ConfigBuilder
                val block = ConfigBlock(options, 1)
                block.invoke(builder.config)
            }
        }
    }
}
