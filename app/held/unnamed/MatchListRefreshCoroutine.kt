/*
 * Suspend-lambda state machine that passes viewModel's squad to holder.decode in the collector
 * scope, then calls onComplete. label tracks progress: 0 runs the first step, 1 resumes after
 * decode suspended, and any other value throws. create copies the captured values into a fresh
 * instance and stores the scope argument; invoke calls create and runs the body at once.
 */
package unnamed

internal class MatchListRefreshCoroutine(
    val holder: ListState,
    val viewModel: TeamPageStore,
    val onComplete: () -> Unit,
    continuation: Resumable<*>?
) : CoroutineLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> {
        val coroutine = MatchListRefreshCoroutine(holder, viewModel, onComplete, completion)
        coroutine.scope = value
        @Suppress("UNCHECKED_CAST")
        return coroutine as Resumable<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CollectorScope, p2 as Resumable<*>) as MatchListRefreshCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(data: Any?): Any? {
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(data)
                val collector = scope as CollectorScope
                val squad = viewModel.getSquad()
                // label is set before decode so that, if decode suspends, the resumed call enters
                // branch 1 instead of decoding again.
                label = 1
                if (holder.decode(squad, collector, this) === suspended) return suspended
            }
            1 -> {
                // If decode failed, this throws and onComplete is never reached.
                ResultChecks.throwOnFailure(data)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Reached either directly, when decode finishes without suspending, or after a successful
        // resume in branch 1.
        onComplete()

        return Unit
    }
}
