package unnamed

/**
 * Receives the constraints state computed for one work spec.
 */
interface ConstraintsCallback {
    fun accept(workSpec: WorkSpec, constraintsState: ConstraintsState)
}
