package unnamed

class ConstraintScope : ConstraintDefinitionScope() {
    /**
     * Runs [constrainBlock] for [ref] and collects the tasks it declares.
     */
    fun constrain(ref: ConstraintRef, constrainBlock: TaskSet.() -> Unit) {
        // Tasks are added only after constrainBlock returns, so if it throws, none are kept.
        val taskSet = TaskSet(ref.id)
        constrainBlock(taskSet)
        tasks.addAll(taskSet.tasks)
    }

    companion object {
        @JvmStatic
        fun refOf(id: String): ConstraintRef = ConstraintRef(id)
    }
}
