/*
 * Combines tracking flows from the controllers that support the spec and reports each combined
 * state to the callback.
 */
package unnamed

suspend fun WorkConstraints.listen(spec: WorkSpec, callback: EventConsumer) {
    val flowList =
        controllers
            .filter { it.isSupported(spec) }
            .map { ConstraintTrackJob(it).toTrackingFlow() }
            .toTypedArray()
    ConstraintsCombineFlow(flowList).toFlow().collect(ConstraintsCollector(callback, spec))
}
