package unnamed

class SuspendingInvoker<in T> {
    companion object {
        /**
         * Hands [list] and a collector for follow-up actions to [api], then runs every collected action.
         * All actions run even if some fail; the first failure is thrown with the later ones suppressed.
         */
        internal suspend fun invokeAll(list: List<Any?>, api: UpdateApi) {
            val actions = mutableListOf<suspend () -> Unit>()
            // api only collects actions here. They run after update returns, in collection order.
            api.update(CollectActionsLambda(list, actions, null))
            var failure: Throwable? = null
            actions.forEach { action ->
                try {
                    action()
                } catch (exception: Throwable) {
                    if (failure == null) {
                        failure = exception
                    } else {
                        failure!!.addSuppressed(exception)
                    }
                }
            }
            // Rethrows the first failure, carrying the later ones as suppressed.
            failure?.let { throw it }
        }
    }
}
