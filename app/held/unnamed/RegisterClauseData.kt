/*
 * Plain holder of an owner plus register, select and optional cancel callbacks for
 * SelectClauseData.
 */
package unnamed

class RegisterClauseData<Q> (
    override val owner: Any,
    override val onRegister: (Any?, SelectTarget<*>, Any?) -> Unit,
    override val onSelect: (Any?, Any?, Any?) -> Any?,
    override val onCancel: ((SelectTarget<*>, Any?, Any?) -> (Throwable) -> Unit)?,
) : SelectClauseData<Q>
