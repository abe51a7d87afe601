/*
 * Runs as a coroutine state machine that fetches user mentions for a query through the view
 * model's use case and publishes them as a list of mention data. The label field records the
 * resume point: 0 starts the call, 1 resumes with its result, and any other value is rejected. The
 * content state is written only while the view model's scope is still active.
 */
package unnamed

import landaZo.core.domain.model.UserMention

class FetchMentionsContinuation(
    val viewModel: CommentCreationViewModel2,
    val query: GetUserMentionsUseCase.InParams,
    completion: Continuation<in FetchMentionsContinuation>?,
) : SuspendLambda(1, completion),
    (Continuation<*>) -> Any? {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return FetchMentionsContinuation(
            viewModel,
            query,
            completion as Continuation<in FetchMentionsContinuation>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<*>): Any? {
        // Builds a fresh continuation bound to the same view model and query, then starts it from
        // label 0.
        return (create(p1) as FetchMentionsContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var obj: Any? = value
        val i = label
        if (i == 0) {
            StingFunction.throwOnFailure(obj)
            val getUserMentionsUseCase = viewModel.getUserMentionsUseCase
            this.label = 1
            obj = getUserMentionsUseCase.getResult(query, this)
            // If the use case suspends, control returns here; the coroutine later re-enters
            // invokeSuspend with label 1 and the fetched result as its value.
            if (obj == coroutineSuspended) {
                return coroutineSuspended
            }
        } else if (i == 1) {
            StingFunction.throwOnFailure(obj)
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val result = obj as GetUserMentionsUseCase.OutParams
        val result2: List<UserMention> = result.userMentions

        // When the scope is no longer active, the fetched mentions are dropped and the content
        // state is left unchanged.
        if (CoroutineScopeKt.isScopeActive(viewModel)) {
            val arrayList = ArrayList<MentionData>(CollectionUtils2.collectionSizeOrDefault(result2, 10))
            for (userMention in result2) {
                arrayList.add(MentionData(userMention.id, userMention.displayName, userMention.userName, userMention.imageId, userMention.isOnline))
            }
            viewModel.contentState.value = arrayList
        }
        return Unit
    }
}
